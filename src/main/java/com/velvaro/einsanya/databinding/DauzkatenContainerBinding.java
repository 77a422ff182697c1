/*
 * Binds an existing RelativeLayout tree that holds a ProgressBar and an SRecyclerView. bind is the
 * only factory: it looks up the two children in a fixed order. It either returns a binding with
 * both set or throws, naming the child that was not found.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;

/**
 * Binds the dauzkaten_container layout.
 */
public final class DauzkatenContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SRecyclerView recycler;

  public DauzkatenContainerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
      @NonNull SRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static DauzkatenContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run loading first, then recycler, and id is overwritten before each one. If both
    // are absent, the exception names R.id.loading and recycler is never searched.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      SRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws ClassCastException, even when
      // both children were found.
      return new DauzkatenContainerBinding((RelativeLayout) rootView, loading, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
