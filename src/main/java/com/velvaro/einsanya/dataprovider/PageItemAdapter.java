/*
 * RecyclerView adapter for a single grid page of BfPendingChangeNumberMetadataSerializer. It holds
 * that page's items and page index and leaves inflating and binding to the widget's
 * BaseListAdapter, turning each page-local position into an offset in the whole list. updatePages
 * replaces the items list's contents in place when the data changes.
 */
package com.velvaro.einsanya.dataprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PageItemAdapter extends RecyclerView.Adapter {
    public final BfPendingChangeNumberMetadataSerializer owner;
    public final List items;
    public final int pageIndex;
    // A single listener instance is shared by every cell on this page.
    public final com.facebook.login.c_2 clickListener;

    public PageItemAdapter(final BfPendingChangeNumberMetadataSerializer owner,
                    final ArrayList items,
                    final int pageIndex) {
        super();
        clickListener = new com.facebook.login.c_2(this, 3);
        this.owner = owner;
        this.items = items;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, final int position) {
        final BfPendingChangeNumberMetadataSerializer.ViewHolder holder = (BfPendingChangeNumberMetadataSerializer.ViewHolder) holder1;
        // Each cell carries its position within this page as its tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);

        // The offset in the whole list: pageIndex 2 with 10 per page and position 3 gives 23.
        int index = pageIndex * owner.pageDisplayCount + position;
        // 开发者实现
        owner.adapter.onBindViewHolder(holder, items.get(position), position, index);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        Context context = parent.getContext();
        // Inflated with the parent so layout params resolve against the RecyclerView, but not
        // attached, because RecyclerView attaches the cell itself.
        View itemLayout = LayoutInflater.from(context).inflate(
                owner.adapter.getLayoutResource(),
                parent,
                false);
        return new BfPendingChangeNumberMetadataSerializer.ViewHolder(itemLayout);
    }

    @Override
    public final int getItemCount() {
        // A null or empty list reports zero cells.
        return items == null || items.isEmpty() ? 0 : items.size();
    }
}
