/*
 * Shows the items of a BaseListAdapter as a swipeable set of grid pages, with a ViewPager on top
 * and a TabLayout used as the page indicator below it. Each page is a RecyclerView with a grid
 * layout and its own PageItemAdapter holding one page's share of the items. TabPagerAdapter serves
 * those RecyclerViews from the shared pages list. updatePages, reached directly or through
 * SerializerObserver from notifyDataSetChange, splits the data into pages, reuses existing pages,
 * and rebuilds the pager and the tabs. onMeasure sizes the pager to its tallest attached page.
 */
package com.velvaro.einsanya.dataprovider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvaro.einsanya.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BfPendingChangeNumberMetadataSerializer extends LinearLayout {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final TabPagerAdapter pagerAdapter;
    public final SerializerObserver observer;
    // Holds one RecyclerView per page; TabPagerAdapter reads its size and entries, so it must stay
    // in step with the pages shown.
    public List pages;
    // Items per page, 10 by default; it also sets how page-local positions become whole-list
    // offsets in PageItemAdapter.
    public final int pageDisplayCount;
    public final int pageSpanCount;
    // Set from outside; updatePages does nothing while it is null, and PageItemAdapter calls it to
    // inflate and bind every cell.
    public BaseListAdapter adapter;
    public PageSelectListener pageListener;

    public BfPendingChangeNumberMetadataSerializer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // 获取自定义属性值
        TypedArray customAttrs = context.obtainStyledAttributes(attrs, R.styleable.GiftGridView, 0, 0);
        Drawable indicatorDrawable = customAttrs.getDrawable(R.styleable.GiftGridView_indicatorBackground);
        int indicatorBackgroundColor = customAttrs.getColor(R.styleable.GiftGridView_indicatorBackgroundColor, 0);
        int tabLayoutHeight = customAttrs.getDimensionPixelOffset(R.styleable.GiftGridView_tabLayoutHeight, 0);
        int tabLayoutWidth = customAttrs.getDimensionPixelOffset(R.styleable.GiftGridView_tabLayoutWidth, 0);
        int tabLayoutInterval = customAttrs.getDimensionPixelOffset(R.styleable.GiftGridView_tabLayoutInterval, 0);
        Drawable tabBackground = customAttrs.getDrawable(R.styleable.GiftGridView_indicatorTabBackground);
        pageDisplayCount = customAttrs.getInt(R.styleable.GiftGridView_pageDisplaysCount, 10);
        pageSpanCount = customAttrs.getInt(R.styleable.GiftGridView_pageSpanCount, 5);// 每行展示五个
        customAttrs.recycle();// 回收

        // tabLayout
        tabLayout = new TabLayout(context);
        // Width and height default to 0 when the attributes are missing, and the top margin keeps
        // the tabs apart from the pager.
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(tabLayoutWidth, tabLayoutHeight);
        tabLayoutParams.topMargin = tabLayoutInterval;
        tabLayout.setLayoutParams(tabLayoutParams);
        // The indicator is as tall as the strip, so the selected tab fills its full height.
        tabLayout.setSelectedTabIndicatorHeight(tabLayoutHeight);
        tabLayout.setSelectedTabIndicator(indicatorDrawable);
        // A ColorDrawable gives its own color; a GradientDrawable gives its color on API 24 and
        // above when it has one; every other case uses indicatorBackgroundColor.
        if (indicatorDrawable instanceof ColorDrawable) {
            tabLayout.setSelectedTabIndicatorColor(((ColorDrawable) indicatorDrawable).getColor());
        } else if (indicatorDrawable instanceof GradientDrawable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                GradientDrawable gradientDrawable = (GradientDrawable) indicatorDrawable;
                if (gradientDrawable.getColor() != null) {
                    tabLayout.setSelectedTabIndicatorColor(gradientDrawable.getColor().getDefaultColor());
                } else {
                    tabLayout.setSelectedTabIndicatorColor(indicatorBackgroundColor);
                }
            } else {
                tabLayout.setSelectedTabIndicatorColor(indicatorBackgroundColor);
            }
        } else {
            tabLayout.setSelectedTabIndicatorColor(indicatorBackgroundColor);
        }
        tabLayout.setBackground(tabBackground);
        // Stays hidden until updatePages has at least one page to show.
        tabLayout.setVisibility(GONE);

        // ViewPager
        viewPager = new ViewPager(context);
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // Created before the adapter because TabPagerAdapter.getCount reads it as soon as the
        // adapter is attached.
        pages = new ArrayList<>();
        pagerAdapter = new TabPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // 创建观察者
        observer = new SerializerObserver(this);

        setOrientation(VERTICAL); // 将本控件作为父容器，设置方向为垂直
        setGravity(Gravity.CENTER_HORIZONTAL); // 将viewPager和tabLayout设置为水平居中

        // The order of addView puts the pager above the tabs in this vertical layout.
        addView(viewPager);
        addView(tabLayout);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager does not wrap its content, so each attached page is measured with no height
        // limit and the pager is given the tallest result; pages of 300 and 180 px give 300. Only
        // pages the pager has already attached are counted.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int maxChildHeight = 0;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight;
            }
        }
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = maxChildHeight;
        viewPager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, mode));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Rebuilds pages from the adapter data: 23 items at 10 per page give ceil(2.3) = 3 pages
    // holding ranges [0,10), [10,20) and [20,23).
    public final void updatePages() {
        if (adapter == null) return;
        if (BaseListAdapter.dataOf(adapter) == null
                || BaseListAdapter.dataOf(adapter).isEmpty()) {
            // With no data, every page is dropped and the tabs are hidden, but the pager is not
            // re-set.
            pages.clear();
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setVisibility(GONE);
            return;
        }
        BaseListAdapter.dataOf(adapter).size();
        List data = BaseListAdapter.dataOf(adapter);
        int pageCount = (int) Math.ceil(data.size() * 1.0d / pageDisplayCount);
        int currentPage;
        int oldPageCount = pages.size();
        for (int i = 0; i < pageCount; i++) {
            ArrayList list = new ArrayList<>();
            int end;
            if ((i + 1) * pageDisplayCount > data.size()) {
                end = data.size();
            } else {
                end = (i + 1) * pageDisplayCount;
            }
            list.addAll(data.subList(i * pageDisplayCount, end));
            // New pages get a fresh grid RecyclerView; existing ones keep their view and only swap
            // the items in their PageItemAdapter.
            if (pages.size() < i + 1) {
                // 初始化数据
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), pageSpanCount); // 矩阵
                RecyclerView recyclerView = new RecyclerView(getContext());
                LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(recyclerViewParams);
                recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
                recyclerView.setLayoutManager(layoutManager);
                PageItemAdapter pageItemAdapter = new PageItemAdapter(this, list, i);
                recyclerView.setAdapter(pageItemAdapter);
                pages.add(recyclerView);
            } else {
                // 只更新数据
                RecyclerView recyclerView = (RecyclerView) pages.get(i);
                PageItemAdapter pageItemAdapter = (PageItemAdapter) recyclerView.getAdapter();
                pageItemAdapter.items.clear();
                pageItemAdapter.items.addAll(list);
                pageItemAdapter.notifyDataSetChanged();
            }
        }
        // Drops the pages left over when the data shrank; this becomes a view over the old list.
        if (pageCount < pages.size()) {
            pages = pages.subList(0, pageCount);
        }

        // Keeps the current page, capped at the new page count when the count fell.
        if (pageCount >= oldPageCount) {
            currentPage = viewPager.getCurrentItem();
        }else{
            currentPage = Math.min(viewPager.getCurrentItem(), pageCount);
        }
        // Setting the adapter again makes the pager rebuild its views from pages, and
        // setupWithViewPager then creates one tab for each page.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentPage);
        tabLayout.setVisibility(VISIBLE);
    }

    public void arrForEach(PageSelectListener listener) {
        pageListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder() {
            super(null);
        }

        /**
         * PageItemAdapter creates one of these for each cell inflated from the adapter's layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    // Adds a listener alongside any already registered on the pager; it does not replace them.
    public void failsInJavaPackage(final ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }
}
