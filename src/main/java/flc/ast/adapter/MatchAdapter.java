/*
 * Shows a list of match records in a RecyclerView as swipeable cards, each with a sport icon, the
 * two names and scores, a status and a time. Callers fill the public items list and may set the
 * two callbacks. Each full bind gives the card content and swipe layout listener objects built
 * from this adapter and the row position, and gives the delete view one built from the holder.
 * Those listeners get the adapter itself, so they can reach its public fields such as the
 * callbacks and selectedPosition. selectedPosition decides which single row is bound open. A
 * payload bind carrying "update_score" refreshes only the two score texts.
 */
package flc.ast.adapter;

import match.SessionConfirmClickAdapter;
import match.MatchViewHolder;

import bean.MatchRecord;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

// 适配器类，用于 RecyclerView 的显示
public class MatchAdapter extends RecyclerView.Adapter<MatchViewHolder> {
    // 点击和滑动回调
    public Consumer<MatchRecord> clickCallback;
    /**
     * Takes the row position with its record. Neither callback is called in this class, so they
     * are only reached through code that holds the adapter.
     */
    public BiConsumer<Integer, MatchRecord> swipeCallback;
    // 存储比赛记录的数据列表
    public ArrayList<MatchRecord> items = new ArrayList<>();

    // 存储当前展开的卡片的位置
    public int selectedPosition = -1;

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored, so
     * every row uses the same layout.
     */
    @Override
    public final MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载卡片视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false);
        return new MatchViewHolder(view);
    }

    /**
     * The listeners are rebuilt on every bind because a recycled holder may now show a different
     * position. Reusing the old ones would keep the old captured position.
     */
    @Override
    public final void onBindViewHolder(MatchViewHolder holder, int position) {
        // 获取当前位置的比赛记录
        MatchRecord item = items.get(position);
        // 设置比赛类型、双方名称、双方分数及其他信息
        holder.tvType.setText(item.title);
        holder.tvLeftName.setText(item.home);
        holder.tvRightName.setText(item.away);
        // String.valueOf turns the int score into text. An int passed straight to TextView.setText
        // would be read as a string resource id.
        holder.tvLeftScore.setText(String.valueOf(item.homeScore));
        holder.tvRightScore.setText(String.valueOf(item.awayScore));
        holder.tvWinner.setText(item.status);
        holder.tvTime.setText(item.time);
        // A null title skips the icon step, so a recycled holder keeps whatever icon it showed for
        // its previous record.
        String matchType = item.title;
        // 按比赛类型显示图标
        if (matchType != null) {
            // The titles are matched exactly with equals.
            if (matchType.equals("羽毛球")) {
                holder.ivType.setImageResource(R.drawable.ic_record_badminton);
            } else if (matchType.equals("网球")) {
                holder.ivType.setImageResource(R.drawable.ic_record_tennis);
            } else if (matchType.equals("篮球")) {
                holder.ivType.setImageResource(R.drawable.ic_record_basketball);
            } else if (matchType.equals("乒乓球")) {
                holder.ivType.setImageResource(R.drawable.ic_record_pingpong);
            } else {
                // Any other non-null title, for example 足球 or 排球, ends here and gets the football
                // icon.
                holder.ivType.setImageResource(R.drawable.ic_record_football);
            }
        }

        // 设置点击卡片时的回调
        holder.contentView.setOnClickListener(new match.MatchClickListener(this, position));
        // Resets the recycled layout to closed before the new swipe listener is installed. The
        // final open or closed state is then set below.
        holder.swipeLayout.close(false); // 关闭滑动
        // 设置删除视图的点击回调
        holder.deleteView.setOnClickListener(new SessionConfirmClickAdapter(0, this, holder));

        // 设置滑动监听器
        holder.swipeLayout.setSwipeListener(new match.MatchSwipeListener(this, position));

        // 展开当前选中的卡片，折叠其他卡片
        if (position == selectedPosition) {
            // Only the row whose position equals selectedPosition opens. With the default of -1 no
            // row matches, so every card binds closed. For example, selectedPosition 2 opens row 2
            // and closes rows 0, 1 and 3.
            holder.swipeLayout.open(false); // 展开
        } else {
            holder.swipeLayout.close(false); // 折叠
        }
    }

    /**
     * An empty items list gives 0 rows, so no bind call is made.
     */
    @Override
    public final int getItemCount() {
        // 返回比赛记录数据列表的大小
        return items.size();
    }

    // 增量更新
    @Override
    public final void onBindViewHolder(MatchViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty list for ordinary updates. Non-empty lists come from
        // notifyItemChanged calls that carry a payload.
        if (payloads.isEmpty()) {
            // 如果没有任何增量更新的内容，则执行完整绑定操作
            onBindViewHolder(holder, position);
        } else {
            // 否则，只更新变化的部分
            MatchRecord item = items.get(position);
            // Several payloads can be merged into one list, and each one is checked. Values other
            // than "update_score" leave the card untouched, and repeated ones just rewrite the
            // same two texts.
            for (Object payload : payloads) {
                if (payload.equals("update_score")) {
                    // 如果变化的是分数部分，则只更新分数
                    holder.tvLeftScore.setText(String.valueOf(item.homeScore));
                    holder.tvRightScore.setText(String.valueOf(item.awayScore));
                }
            }
        }
    }

}
