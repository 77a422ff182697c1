/*
 * Stores a LinearLayout root and three TextViews of one layout, all passed in by the creator.
 * There is no lookup, so the binding is only as correct as the views it is given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the vurderes_dicentang layout (callers look the views up and pass them in).
 */
public final class VurderesDicentangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView efektTvRecallRelaterte;

  @NonNull
  public final TextView koopiaTvDeletePolynomials;

  @NonNull
  public final TextView minspeedTvCopyEfekt;

  /**
   * All three text parameters share one type, so argument order alone decides which field gets
   * which view.
   */
  public VurderesDicentangBinding(@NonNull LinearLayout rootView,
      @NonNull TextView efektTvRecallRelaterte, @NonNull TextView koopiaTvDeletePolynomials,
      @NonNull TextView minspeedTvCopyEfekt) {
    this.rootView = rootView;
    this.efektTvRecallRelaterte = efektTvRecallRelaterte;
    this.koopiaTvDeletePolynomials = koopiaTvDeletePolynomials;
    this.minspeedTvCopyEfekt = minspeedTvCopyEfekt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
