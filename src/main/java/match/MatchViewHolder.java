/*
 * Holds one record row's views, looking each one up by id once when the holder is created. Binding
 * a row later only writes values into these fields, avoiding repeated lookups. The swipe layout
 * wraps the card and the delete view, and SessionConfirmClickAdapter takes this holder as its
 * source to find the row's current position when delete is tapped.
 */
package match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import flc.ast.R;

/**
 * One row of the record list: the card (contentView) over a delete button (deleteView) that a
 * swipe reveals.
 */
public class MatchViewHolder extends RecyclerView.ViewHolder {
    /**
     * swipeLayout, contentView and deleteView are the parts the swipe and delete listeners work
     * with; the rest show the record's type, names, scores, winner and time.
     */
    public final SwipeRevealLayout swipeLayout;
    public final View contentView;
    public final View deleteView;
    public final ImageView ivType;
    public final TextView tvType;
    /**
     * Left and right, not home and away, name the two sides as they sit on the card.
     */
    public final TextView tvLeftName;
    public final TextView tvRightName;
    public final TextView tvLeftScore;
    public final TextView tvRightScore;
    public final TextView tvWinner;
    public final TextView tvTime;

    public MatchViewHolder(View itemView) {
        // findViewById returns null for an id missing from the inflated row layout, and the field
        // would then stay null.
        super(itemView);
        swipeLayout = itemView.findViewById(R.id.swipeLayout);
        contentView = itemView.findViewById(R.id.contentView);
        deleteView = itemView.findViewById(R.id.deleteView);
        ivType = itemView.findViewById(R.id.ivType);
        tvType = itemView.findViewById(R.id.tvType);
        tvLeftName = itemView.findViewById(R.id.tvLeftName);
        tvRightName = itemView.findViewById(R.id.tvRightName);
        tvLeftScore = itemView.findViewById(R.id.tvLeftScore);
        tvRightScore = itemView.findViewById(R.id.tvRightScore);
        tvWinner = itemView.findViewById(R.id.tvWinner);
        tvTime = itemView.findViewById(R.id.tvTime);
    }
}
