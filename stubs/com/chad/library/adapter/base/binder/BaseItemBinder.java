// Stand-in for BRVAH's BaseItemBinder: makes and binds the holders of one item class of a
// BaseBinderAdapter, with an item-click hook.
package com.chad.library.adapter.base.binder;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemBinder {
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(BaseViewHolder holder, Object item);

    public void onClick(BaseViewHolder holder, View view, Object item, int position) {
    }
}
