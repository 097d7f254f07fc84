// Stand-in for BRVAH's BaseItemProvider: one view type of a BaseProviderMultiAdapter, with its
// layout, its binding and an item-click hook.
package com.chad.library.adapter.base.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider {
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, Object item);

    public void onClick(BaseViewHolder holder, View view, Object item, int position) {
    }
}
