// Stand-in for BRVAH's load-more module: a click on the load-more view after a failed load starts
// the load again.
package com.chad.library.adapter.base.module;

import android.view.View;

public class BaseLoadMoreModule {
    public boolean loadFailed;
    public Runnable onLoadMore;

    public static void onLoadMoreViewClick(BaseLoadMoreModule module, View view) {
        if (module.loadFailed) {
            module.loadFailed = false;
            if (module.onLoadMore != null) {
                module.onLoadMore.run();
            }
        }
    }
}
