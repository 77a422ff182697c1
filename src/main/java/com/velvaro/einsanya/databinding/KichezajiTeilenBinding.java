/*
 * Holds the views of the kichezaji_teilen layout: a RelativeLayout root, a material TabLayout, a
 * ViewPager and a BfTryCatch view. It defines neither bind nor inflate, so the constructor is the
 * only way to create it and the caller must look up and supply every view. getRoot then returns
 * the root it was given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the kichezaji_teilen layout (callers look the views up and pass them in).
 */
public final class KichezajiTeilenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout doplnokTabLayoutFlussu;

  @NonNull
  public final ViewPager oharraViewPagerTemaer;

  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public KichezajiTeilenBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout doplnokTabLayoutFlussu, @NonNull ViewPager oharraViewPagerTemaer,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.doplnokTabLayoutFlussu = doplnokTabLayoutFlussu;
    this.oharraViewPagerTemaer = oharraViewPagerTemaer;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
