/*
 * Holds the root RelativeLayout plus a TextView, a ViewPager and a RecyclerView that the caller
 * finds and passes in; the constructor only stores them and getRoot returns the root.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds the handlingstast_vebigere layout (callers look the views up and pass them in).
 */
public final class HandlingstastVebigereBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView badgingTvJoinSmemo;

  @NonNull
  public final ViewPager etdirViewBannerAnsa;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  public HandlingstastVebigereBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgingTvJoinSmemo, @NonNull ViewPager etdirViewBannerAnsa,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev) {
    this.rootView = rootView;
    this.badgingTvJoinSmemo = badgingTvJoinSmemo;
    this.etdirViewBannerAnsa = etdirViewBannerAnsa;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
