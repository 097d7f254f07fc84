// Stand-in for BRVAH's BaseProviderMultiAdapter: a RecyclerView adapter whose view types are served
// by item providers; h is its item-click handler, handing the click to the provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final List<T> data;
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public void addItemProvider(BaseItemProvider provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    protected abstract int getItemType(List<T> data, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(data, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type with no provider gives null and a NullPointerException here, while BRVAH
        // checks first and throws with a message naming the type.
        int layout = providers.get(viewType).getLayoutId();
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).convert(holder, data.get(position));
    }

    public static void onItemViewClick(BaseViewHolder holder, BaseProviderMultiAdapter adapter, BaseItemProvider provider, View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            provider.onClick(holder, view, adapter.data.get(position), position);
        }
    }
}
