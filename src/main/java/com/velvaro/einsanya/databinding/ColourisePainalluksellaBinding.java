/*
 * Groups the views of a RelativeLayout-rooted layout: a loading ProgressBar, a RecyclerView, a
 * ConstraintLayout, several texts for title, coin and price, and two more layouts. There is no
 * inflate or bind, so callers supply every view to the constructor, which only stores them.
 * getRoot returns the same rootView that was passed in.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the colourise_painalluksella layout (callers look the views up and pass them in).
 */
public final class ColourisePainalluksellaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final TextView vipCoinNumberText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView coinNumberText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootLayout is a separate field from rootView. The constructor stores whatever is passed for
   * each, and getRoot returns only rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView vipPriceText;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Several parameters share the TextView type, so their order at the call site alone decides
   * which field holds which view.
   */
  public ColourisePainalluksellaBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull LinearLayout backgroundLayout,
      @NonNull TextView vipCoinNumberText, @NonNull TextView titleText,
      @NonNull TextView coinNumberText, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView vipPriceText,
      @NonNull ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.backgroundLayout = backgroundLayout;
    this.vipCoinNumberText = vipCoinNumberText;
    this.titleText = titleText;
    this.coinNumberText = coinNumberText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.vipPriceText = vipPriceText;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
