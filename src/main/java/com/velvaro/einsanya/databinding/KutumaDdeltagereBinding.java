/*
 * Holds a FrameLayout root and two child views handed in by the caller, and exposes the root
 * through getRoot. Nothing here inflates a layout or checks that the views exist.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;

/**
 * Binds the kutuma_ddeltagere layout (callers look the views up and pass them in).
 */
public final class KutumaDdeltagereBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar b;

  @NonNull
  public final SRecyclerView c;

  public KutumaDdeltagereBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar b,
      @NonNull SRecyclerView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
