/*
 * Base adapter for the paged grid widget: it holds the item list and the cell layout, the widget
 * reads the list through dataOf and calls onBindViewHolder once per cell, and notifyDataSetChange
 * asks the widget to rebuild its pages.
 */
package com.velvaro.einsanya.dataprovider;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class BaseListAdapter<T> {
    private List<T> mData;
    private SerializerObserver mAdapterDataObserver;

    public BaseListAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    @LayoutRes
    public int getLayoutResource() {
        return onBindItemLayout();
    }
    // 开发者实现
    public abstract int onBindItemLayout();
    // 开放出去的方法，只能set 其他不予开放
    public void setAdapterDataObserver(SerializerObserver adapterDataObserver) {
        mAdapterDataObserver = adapterDataObserver;
    }

    /**
     * offset is the item's index in the whole list, not in its page: with 10 items per page,
     * position 3 on page 2 arrives as offset 23.
     */
    public abstract void onBindViewHolder(BfPendingChangeNumberMetadataSerializer.ViewHolder holder, T o, int position, int offset);

    public static List dataOf(BaseListAdapter adapter) {
        return adapter.mData;
    }

    /**
     * setAdapterDataObserver must have been called first, or this throws NullPointerException.
     */
    public final void notifyDataSetChange() {
        mAdapterDataObserver.owner.updatePages();
    }
}
