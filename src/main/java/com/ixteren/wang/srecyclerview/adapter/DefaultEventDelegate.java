package com.ixteren.wang.srecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Load-more state of an SRecyclerArrayAdapter and the footer row that shows it. The footer holds,
 * at most one at a time, the "more" view (while more pages may come), the "no more" view (after
 * stopMore) or the empty view (while there are no items yet).
 */
public class DefaultEventDelegate {
    static final int STATUS_INITIAL = 0;
    static final int STATUS_MORE = 1;
    static final int STATUS_LOADING = 2;
    static final int STATUS_NO_MORE = 3;

    private final SRecyclerArrayAdapter<?> adapter;
    final EventFooter footer;
    private SCallback.OnLoadMoreListener onLoadMoreListener;
    private int status = STATUS_INITIAL;

    DefaultEventDelegate(SRecyclerArrayAdapter<?> adapter) {
        this.adapter = adapter;
        this.footer = new EventFooter(this);
    }

    void setMore(int layoutRes, SCallback.OnLoadMoreListener listener) {
        footer.moreRes = layoutRes;
        onLoadMoreListener = listener;
        status = STATUS_MORE;
        adapter.notifyFooterChanged();
    }

    void setNoMore(int layoutRes) {
        footer.noMoreRes = layoutRes;
        adapter.notifyFooterChanged();
    }

    void setEmpty(int layoutRes) {
        footer.emptyRes = layoutRes;
        adapter.notifyFooterChanged();
    }

    /**
     * A page is being loaded: the "more" footer stays but does not ask again.
     */
    void startMore() {
        if (onLoadMoreListener != null) {
            status = STATUS_LOADING;
        }
    }

    /**
     * No further pages: the footer switches to the "no more" view.
     */
    void stopMore() {
        status = STATUS_NO_MORE;
        adapter.notifyFooterChanged();
    }

    /**
     * Back to "more pages may come", for a reload from the first page.
     */
    void resumeMore() {
        if (onLoadMoreListener != null) {
            status = STATUS_MORE;
            adapter.notifyFooterChanged();
        }
    }

    /**
     * New items arrived: a page that was loading is done, so the next "more" footer in view asks
     * for the following page. A stopped state is kept.
     */
    void onDataChanged() {
        if (status == STATUS_LOADING) {
            status = STATUS_MORE;
        }
    }

    void onMoreViewClicked() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onMoreClick();
        }
    }

    /**
     * Called when the footer row is bound: it shows the view for the current state, and a "more"
     * view coming into view after items starts loading the next page once.
     */
    void onFooterBound(FrameLayout container) {
        if (status == STATUS_NO_MORE) {
            footer.show(container, footer.noMoreRes);
        } else if (adapter.getCount() == 0) {
            // No items yet: the first page is the caller's to load, so only the empty view shows.
            footer.show(container, footer.emptyRes);
        } else if (status == STATUS_MORE || status == STATUS_LOADING) {
            footer.show(container, footer.moreRes);
            if (status == STATUS_MORE && onLoadMoreListener != null) {
                status = STATUS_LOADING;
                onLoadMoreListener.onMoreShow();
            }
        } else {
            footer.show(container, 0);
        }
    }

    /**
     * The footer row: a container that swaps in the layout for the current state.
     */
    public static class EventFooter implements SCallback.ItemView {
        private final DefaultEventDelegate delegate;
        int moreRes;
        int noMoreRes;
        int emptyRes;

        EventFooter(DefaultEventDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void onBindView(View headerView) {
            delegate.onFooterBound((FrameLayout) headerView);
        }

        /**
         * Puts the given layout (0 for none) into the container; the layout shown is kept in the
         * container's tag so a rebind with the same state inflates nothing.
         */
        void show(FrameLayout container, int layoutRes) {
            Object shown = container.getTag();
            if (shown instanceof Integer && (Integer) shown == layoutRes) {
                return;
            }
            container.setTag(layoutRes);
            container.removeAllViews();
            if (layoutRes == 0) {
                return;
            }
            View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            if (layoutRes == moreRes) {
                view.setOnClickListener(v -> onPrimaryClick(delegate, v));
            } else if (layoutRes == noMoreRes) {
                view.setOnClickListener(v -> onSecondaryClick(delegate, v));
            }
            container.addView(view);
        }

        /**
         * Tap on the "more" view.
         */
        public static void onPrimaryClick(DefaultEventDelegate delegate, View view) {
            delegate.onMoreViewClicked();
        }

        /**
         * Tap on the "no more" view: looks again for newer pages.
         */
        public static void onSecondaryClick(DefaultEventDelegate delegate, View view) {
            delegate.resumeMore();
        }
    }
}
