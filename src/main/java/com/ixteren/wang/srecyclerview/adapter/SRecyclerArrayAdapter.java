package com.ixteren.wang.srecyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with header rows, the items, and one footer row for load-more (see
 * DefaultEventDelegate). Subclasses create the item holders in onCreateItemViewHolder; each item
 * is bound through BaseViewHolder.bindData with its position among the items.
 */
public abstract class SRecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    protected List<T> mObjects;
    private final ArrayList<SCallback.ItemView> headers = new ArrayList<>();
    private DefaultEventDelegate eventDelegate;

    public SRecyclerArrayAdapter() {
        this(null);
    }

    public SRecyclerArrayAdapter(List<T> objects) {
        mObjects = objects != null ? objects : new ArrayList<>();
    }

    public abstract BaseViewHolder<T> onCreateItemViewHolder(ViewGroup parent, int viewType);

    // ----- data -----

    /**
     * The adapter's own item list.
     */
    public List<T> getData() {
        return mObjects;
    }

    /**
     * Number of items, headers and footer not counted.
     */
    public int getCount() {
        return mObjects.size();
    }

    /**
     * Replaces all items with a copy of collection (null gives an empty list) and redraws the
     * list.
     */
    public void replace(Collection<? extends T> collection) {
        replace(collection, true);
    }

    /**
     * As replace(collection); with notifyAll false only the rows whose item count changed are
     * announced as inserted or removed and the others as changed, instead of a full redraw.
     */
    public void replace(Collection<? extends T> collection, boolean notifyAll) {
        int oldSize = mObjects.size();
        ArrayList<T> copy = collection == null ? new ArrayList<>() : new ArrayList<>(collection);
        mObjects.clear();
        mObjects.addAll(copy);
        int newSize = mObjects.size();
        if (eventDelegate != null) {
            eventDelegate.onDataChanged();
        }
        if (notifyAll) {
            notifyDataSetChanged();
            return;
        }
        int start = headers.size();
        int common = Math.min(oldSize, newSize);
        if (common > 0) {
            notifyItemRangeChanged(start, common);
        }
        if (newSize > oldSize) {
            notifyItemRangeInserted(start + oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(start + newSize, oldSize - newSize);
        }
        notifyFooterChanged();
    }

    /**
     * Removes every item.
     */
    public void clear() {
        int size = mObjects.size();
        mObjects.clear();
        if (size > 0) {
            notifyItemRangeRemoved(headers.size(), size);
        }
        notifyFooterChanged();
    }

    // ----- headers -----

    public void addHeader(SCallback.ItemView view) {
        if (view == null) {
            return;
        }
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    // ----- load more -----

    private DefaultEventDelegate eventDelegate() {
        if (eventDelegate == null) {
            eventDelegate = new DefaultEventDelegate(this);
            notifyItemInserted(getItemCount() - 1);
        }
        return eventDelegate;
    }

    /**
     * Shows layoutRes as the last row while more pages may come; listener.onMoreShow is called
     * when that row comes into view after the items.
     */
    public void setMore(@LayoutRes int layoutRes, SCallback.OnLoadMoreListener listener) {
        eventDelegate().setMore(layoutRes, listener);
    }

    /**
     * The last row after stopMore.
     */
    public void setNoMore(@LayoutRes int layoutRes) {
        eventDelegate().setNoMore(layoutRes);
    }

    /**
     * The last row while the adapter has no items.
     */
    public void setEmpty(@LayoutRes int layoutRes) {
        eventDelegate().setEmpty(layoutRes);
    }

    /**
     * Marks a page as loading, so the "more" row does not ask for it again.
     */
    public void startMore() {
        eventDelegate().startMore();
    }

    /**
     * No more pages: shows the "no more" row.
     */
    public void stopMore() {
        eventDelegate().stopMore();
    }

    /**
     * More pages may come again (after a reload from the first page).
     */
    public void resetMore() {
        eventDelegate().resumeMore();
    }

    void notifyFooterChanged() {
        if (eventDelegate != null) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    // ----- positions -----

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    private boolean isFooter(int position) {
        return eventDelegate != null && position == getItemCount() - 1;
    }

    /**
     * For a GridLayoutManager with spanCount columns: headers and the footer take the whole row,
     * items one column each.
     */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeader(position) || isFooter(position) ? spanCount : 1;
            }
        };
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (eventDelegate != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER - position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder<>(eventDelegate.footer.onCreateView(parent));
        }
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new BaseViewHolder<>(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        if (isHeader(position)) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        if (isFooter(position)) {
            eventDelegate.footer.onBindView(holder.itemView);
            return;
        }
        int index = position - headers.size();
        holder.bindData(mObjects.get(index), index);
    }
}
