package com.ixteren.wang.srecyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callbacks of SRecyclerArrayAdapter.
 */
public final class SCallback {
    private SCallback() {
    }

    /**
     * A header row: onCreateView makes its view, onBindView fills it each time it is bound.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    /**
     * Load-more: onMoreShow runs when the "more" footer comes into view and the next page should be
     * loaded; onMoreClick when that footer is tapped.
     */
    public interface OnLoadMoreListener {
        void onMoreShow();

        void onMoreClick();
    }
}
