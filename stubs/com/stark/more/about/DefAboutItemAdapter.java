// Stand-in for the stark "more" module's About list adapter: a BRVAH provider adapter whose items
// are all of view type 1; getRealDataCount is the number of items.
package com.stark.more.about;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.stark.more.entity.AboutItem;

import java.util.List;

public class DefAboutItemAdapter extends BaseProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter(List<AboutItem> items) {
        super(items);
    }

    @Override
    protected int getItemType(List<AboutItem> data, int position) {
        return 1;
    }

    public int getRealDataCount() {
        return data.size();
    }
}
