/*
 * Inflates R.layout.epoberezkin_twentymin and binds its RelativeLayout root to two children, a
 * ProgressBar and an SRecyclerView. The one-argument inflate delegates to the three-argument one
 * with no parent. That overload inflates, optionally attaches, then calls bind, which finds each
 * child by id in a fixed order and either builds the instance or throws naming the first missing
 * child.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;

/**
 * Binds the epoberezkin_twentymin layout.
 */
public final class EpoberezkinTwentyminBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final SRecyclerView luisteraarRecyclerLtrtsurmixlev;

  public EpoberezkinTwentyminBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull SRecyclerView luisteraarRecyclerLtrtsurmixlev) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoberezkinTwentyminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoberezkinTwentyminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params. False keeps the inflater from
    // returning parent instead of the root.
    View root = inflater.inflate(R.layout.epoberezkin_twentymin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EpoberezkinTwentyminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. Its result is cast to ProgressBar, so a view of another class under this id fails here
      // with ClassCastException.
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.luisteraarRecyclerLtrtsurmixlev;
      SRecyclerView luisteraarRecyclerLtrtsurmixlev = ViewBindings.findChildViewById(rootView, id);
      if (luisteraarRecyclerLtrtsurmixlev == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind only accepts a root of that type; any other
      // root throws ClassCastException here.
      return new EpoberezkinTwentyminBinding((RelativeLayout) rootView, beperkenLoadingAxeitado,
          luisteraarRecyclerLtrtsurmixlev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
