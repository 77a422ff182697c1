/*
 * Pairs a RelativeLayout root with two TextViews passed in by the caller. The constructor stores
 * them unchecked, and getRoot returns the root as given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the dintr_fetches layout (callers look the views up and pass them in).
 */
public final class DintrFetchesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  /**
   * Both text arguments are TextView, so their order at the call site alone decides which field
   * gets which view.
   */
  public DintrFetchesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ezartzeakTvCancelContentprovider,
      @NonNull TextView memorizzareTvConfirmDuzulako) {
    this.rootView = rootView;
    this.ezartzeakTvCancelContentprovider = ezartzeakTvCancelContentprovider;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
