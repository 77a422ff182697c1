/*
 * PagerAdapter that serves the grid widget's prebuilt RecyclerView pages straight from its pages
 * list, adding and removing them as they come on and off the pager.
 */
package com.velvaro.einsanya.dataprovider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

@SuppressWarnings("rawtypes")
public final class TabPagerAdapter extends PagerAdapter {
    public final BfPendingChangeNumberMetadataSerializer owner;

    public TabPagerAdapter(final BfPendingChangeNumberMetadataSerializer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Only detaches the view; the page stays in pages and is added again when the pager needs
        // it.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Follows pages; after pages changes, the pager learns of it only when the adapter is
        // notified or set again.
        return owner.pages.size();
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // The page view itself is the key object, so isViewFromObject can compare the two by
        // identity.
        container.addView((View) owner.pages.get(position));
        return owner.pages.get(position);
    }

    @Override
    public final boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        return view == object;
    }
}
