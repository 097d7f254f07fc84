/*
 * Binds one row of a multi-type about list: the provider answers for view type 1, inflates the
 * text-item layout and fills each row from an AboutItem, asking the owning DefAboutItemAdapter for
 * its data count to decide the divider.
 */
package about.ui;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;

public final class AboutItemProvider extends BaseItemProvider {
    /**
     * Owning adapter, read in convert only for the count that marks the final row.
     */
    public final DefAboutItemAdapter adapter;

    public AboutItemProvider(DefAboutItemAdapter defAboutItemAdapter) {
        this.adapter = defAboutItemAdapter;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        return 1;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.item_about_text;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast assumes every item routed to view type 1 is an AboutItem; any other object
        // throws ClassCastException.
        baseViewHolder.setText(R.id.tv_item_title, ((AboutItem) obj).getTitle());
        // The divider is hidden on the last item
        baseViewHolder.setVisible(R.id.v_divider, baseViewHolder.getAdapterPosition() != this.adapter.getRealDataCount() - 1);
    }
}
