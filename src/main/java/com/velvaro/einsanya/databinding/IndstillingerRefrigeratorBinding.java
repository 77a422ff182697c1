/*
 * Holds the root RelativeLayout with a ProgressBar, an SRecyclerView and a BfTryCatch view, all
 * found by the caller and passed to the constructor, which stores them; getRoot returns that root.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the indstillinger_refrigerator layout (callers look the views up and pass them in).
 */
public final class IndstillingerRefrigeratorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SRecyclerView recyclerView;

  @NonNull
  public final BfTryCatch titleBar;

  /**
   * Each parameter has its own type, so a swapped argument order does not compile. No run-time
   * check is made on the arguments.
   */
  public IndstillingerRefrigeratorBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SRecyclerView recyclerView,
      @NonNull BfTryCatch titleBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
