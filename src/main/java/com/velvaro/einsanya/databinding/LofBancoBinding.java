/*
 * Holds a RelativeLayout root plus two objects of app-specific types supplied by the caller.
 * getRoot returns only the root; the other two are reached through their public fields.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.jackson.subscription.alarm.BfMaterialComponentsViewInflaterActivity;
import com.velvaro.einsanya.jackson.subscription.alarm.BfNicknameFragment;

/**
 * Binds the lof_banco layout (callers look the views up and pass them in).
 */
public final class LofBancoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfMaterialComponentsViewInflaterActivity progress;

  @NonNull
  public final BfNicknameFragment fragment;

  /**
   * No checks are made, so the caller must pass a root and children that belong together.
   */
  public LofBancoBinding(@NonNull RelativeLayout rootView,
      @NonNull BfMaterialComponentsViewInflaterActivity progress,
      @NonNull BfNicknameFragment fragment) {
    this.rootView = rootView;
    this.progress = progress;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
