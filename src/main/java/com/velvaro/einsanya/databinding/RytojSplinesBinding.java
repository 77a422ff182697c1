/*
 * Pairs the rytoj_splines RelativeLayout root with a ProgressBar and an SRecyclerView, both passed
 * in already resolved; the class does no inflation or lookup and only stores and returns
 * references.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;

/**
 * Binds the rytoj_splines layout (callers look the views up and pass them in).
 */
public final class RytojSplinesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final SRecyclerView luisteraarRecyclerLtrtsurmixlev;

  public RytojSplinesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull SRecyclerView luisteraarRecyclerLtrtsurmixlev) {
    // The constructor keeps the given objects as they are, so a null passed despite @NonNull is
    // stored too.
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
