// Stand-in for BRVAH's BaseBinderAdapter: a RecyclerView adapter whose items are made and bound by
// one item binder per item class; g is its item-click handler, handing the click to the binder.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseBinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<Object> data = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseItemBinder> binders = new ArrayList<>();

    public void addItemBinder(Class<?> type, BaseItemBinder binder) {
        classes.add(type);
        binders.add(binder);
    }

    @Override
    public int getItemViewType(int position) {
        // A class added twice keeps its first binder here, since indexOf finds the first entry,
        // but its last in BRVAH.
        return classes.indexOf(data.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).convert(holder, data.get(position));
    }

    public static void onItemViewClick(BaseViewHolder holder, BaseBinderAdapter adapter, BaseItemBinder binder, View view) {
        // Unlike BRVAH, no header count is taken off this position.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            binder.onClick(holder, view, adapter.data.get(position), position);
        }
    }
}
