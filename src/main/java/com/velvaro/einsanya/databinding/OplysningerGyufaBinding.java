/*
 * Holds typed references to a RelativeLayout root and two TextViews, stored as given by the
 * constructor with no lookup of its own.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the oplysninger_gyufa layout (callers look the views up and pass them in).
 */
public final class OplysningerGyufaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  /**
   * Both text parameters are TextViews, so the compiler cannot catch them passed in swapped order;
   * ezartzeakTvCancelContentprovider comes first.
   */
  public OplysningerGyufaBinding(@NonNull RelativeLayout rootView,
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
