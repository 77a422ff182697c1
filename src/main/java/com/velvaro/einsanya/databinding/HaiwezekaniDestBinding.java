/*
 * Groups the root RelativeLayout with a TabLayout, a ViewPager and a BfTryCatch view, which the
 * caller finds and passes to the constructor, and exposes the root through getRoot.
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
 * Binds the haiwezekani_dest layout (callers look the views up and pass them in).
 */
public final class HaiwezekaniDestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout b;

  @NonNull
  public final ViewPager c;

  @NonNull
  public final BfTryCatch d;

  /**
   * Fields b, c and d take the arguments in that order; each parameter type differs, so a swapped
   * pair fails to compile.
   */
  public HaiwezekaniDestBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout b,
      @NonNull ViewPager c, @NonNull BfTryCatch d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
