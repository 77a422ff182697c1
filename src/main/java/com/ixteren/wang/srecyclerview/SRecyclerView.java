/*
 * Wraps a RecyclerView and three state containers, all inflated from one layout, in a FrameLayout
 * that shows one of them at a time. An adapter data observer re-checks the item count after each
 * change and switches between the list and the empty view. Touch handling splits a pull-to-refresh
 * gesture across onInterceptTouchEvent and onTouchEvent, which share mDownY and mPulling. A
 * downward drag past the touch slop while canPull holds claims the gesture and moves the spinner.
 * Releasing past the refresh distance marks the view as refreshing and calls the listener.
 */
package com.ixteren.wang.srecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter;

/**
 * A RecyclerView with pull-to-refresh and three optional state views taken from the attributes
 * layout_progress, layout_empty and layout_error. Exactly one of the list, progress, empty and
 * error views is visible. Pulling down while the list is at its top (by more than
 * REFRESH_DISTANCE_DP) starts a refresh: the spinner shows and the refresh listener is called,
 * until setRefreshing(false).
 */
public class SRecyclerView extends FrameLayout {
    /**
     * Turned into pixels in the constructor by screen density; at density 2 this gives 128 px.
     */
    private static final int REFRESH_DISTANCE_DP = 64;

    /**
     * Called when the user pulls the list down to refresh it.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    protected RecyclerView mRecycler;
    protected ViewGroup mRefreshLayout;
    protected ViewGroup mProgressView;
    protected ViewGroup mEmptyView;
    protected ViewGroup mErrorView;
    private ProgressBar mRefreshSpinner;
    /**
     * The three layout ids stay 0 when the attribute is absent; the matching show method then
     * shows the list instead.
     */
    private int mEmptyId;
    private int mErrorId;
    private int mProgressId;

    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    /**
     * A downward move must exceed this many pixels before it counts as a pull, so taps and small
     * jitters still reach the list.
     */
    private final int mTouchSlop;
    private final float mRefreshDistance;
    /**
     * Set on each down event and read by both touch methods to measure how far the finger has
     * travelled.
     */
    private float mDownY;
    /**
     * Once true, onInterceptTouchEvent keeps returning true, so the rest of the gesture comes to
     * onTouchEvent here instead of the list.
     */
    private boolean mPulling;

    /**
     * Only full changes, inserts and removals re-check the view; range changes and moves leave the
     * current state view as it is.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public SRecyclerView(Context context) {
        this(context, null);
    }

    public SRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            // Read before initView, because initView inflates these layouts into their containers.
            TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SRecyclerView);
            try {
                mEmptyId = a.getResourceId(R$styleable.SRecyclerView_layout_empty, 0);
                mErrorId = a.getResourceId(R$styleable.SRecyclerView_layout_error, 0);
                mProgressId = a.getResourceId(R$styleable.SRecyclerView_layout_progress, 0);
            } finally {
                a.recycle();
            }
        }
        initView();
    }

    private void initView() {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R$layout.s_layout_progress_recyclerview, this);
        mRefreshLayout = findViewById(R$id.s_refreshLayout);
        mRecycler = findViewById(R$id.s_recyclerView);
        mProgressView = findViewById(R$id.s_progress);
        mEmptyView = findViewById(R$id.s_empty);
        mErrorView = findViewById(R$id.s_error);
        if (mProgressId != 0) {
            LayoutInflater.from(getContext()).inflate(mProgressId, mProgressView);
        }
        if (mEmptyId != 0) {
            LayoutInflater.from(getContext()).inflate(mEmptyId, mEmptyView);
        }
        if (mErrorId != 0) {
            LayoutInflater.from(getContext()).inflate(mErrorId, mErrorView);
        }
        // The spinner is added to the refresh layout above the list, 36 dp square, with a top
        // margin of a third of that (12 dp), and stays hidden until a pull or setRefreshing(true).
        mRefreshSpinner = new ProgressBar(getContext());
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = size / 3;
        mRefreshSpinner.setVisibility(GONE);
        mRefreshLayout.addView(mRefreshSpinner, lp);
        // Starts with the list showing, whatever the adapter holds.
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    // ----- list -----

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer switch this view's
        // state.
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecycler.getItemAnimator();
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    /**
     * After a data change: the empty view when there is nothing to show and an empty layout was
     * given, the list otherwise. An SRecyclerArrayAdapter counts its items, not its header and
     * footer rows.
     */
    private void update() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter == null) {
            return;
        }
        // For an SRecyclerArrayAdapter with only headers or a footer, getItemCount is above 0 but
        // getCount is 0, so the empty view still shows.
        int count = adapter instanceof SRecyclerArrayAdapter
                ? ((SRecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        // Without an empty layout, an empty list stays on screen.
        if (count == 0 && mEmptyId != 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    // ----- state views -----

    private void showOnly(View view) {
        // The list is shown by showing its refresh layout, which also holds the spinner.
        mRefreshLayout.setVisibility(view == mRefreshLayout ? VISIBLE : GONE);
        mProgressView.setVisibility(view == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(view == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(view == mErrorView ? VISIBLE : GONE);
    }

    public void showRecycler() {
        showOnly(mRefreshLayout);
    }

    public void showProgress() {
        showOnly(mProgressId != 0 ? mProgressView : mRefreshLayout);
    }

    public void showEmpty() {
        showOnly(mEmptyId != 0 ? mEmptyView : mRefreshLayout);
    }

    /**
     * Shows the error view instead of the list (the list stays when no error layout was given).
     * The list comes back with the next data change.
     */
    public void showError() {
        showOnly(mErrorId != 0 ? mErrorView : mRefreshLayout);
    }

    // ----- refresh -----

    public void setRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows or hides the refresh spinner; it does not call the refresh listener.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (mRefreshSpinner != null) {
            mRefreshSpinner.setVisibility(refreshing ? VISIBLE : GONE);
            mRefreshSpinner.setTranslationY(0);
        }
    }

    private boolean canPull() {
        // A pull is allowed only with a listener, while not already refreshing and while enabled.
        // The list must also be unable to scroll further up or be hidden behind a state view, so
        // an empty or error view can be pulled to reload.
        return mRefreshListener != null && !mRefreshing && isEnabled()
                && (mRecycler == null || mRefreshLayout.getVisibility() != VISIBLE
                || !mRecycler.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Each new gesture starts unclaimed.
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move counts, because the difference must be positive and above
                // the slop.
                if (!mPulling && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the RecyclerView.
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            // A down on the background (state views) may still become a pull.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
                // Claiming the down only when a pull is possible lets later moves arrive here;
                // otherwise the event is left to other views.
                return canPull();
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop && canPull()) {
                mPulling = true;
            } else {
                return super.onTouchEvent(ev);
            }
        }
        float distance = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The spinner follows the finger at half speed, up to the refresh distance.
                mRefreshSpinner.setVisibility(VISIBLE);
                // With density 2 the refresh distance is 128 px: a 100 px pull gives 50 − 64 =
                // −14, 128 px gives 0, and 256 px or more is capped at 64.
                mRefreshSpinner.setTranslationY(Math.min(distance, mRefreshDistance * 2) / 2 - mRefreshDistance / 2);
                return true;
            case MotionEvent.ACTION_UP:
                mPulling = false;
                // setRefreshing(true) runs before the listener, so a listener that finishes at
                // once can hide the spinner with setRefreshing(false). It also puts the spinner
                // back to its resting place.
                if (distance >= mRefreshDistance) {
                    setRefreshing(true);
                    mRefreshListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture hides the spinner and never calls the listener.
                mPulling = false;
                setRefreshing(false);
                return true;
            default:
                return true;
        }
    }
}
