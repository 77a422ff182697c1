/*
 * Holds a RelativeLayout root together with four TextViews and one BfLongClickEvent taken from one
 * layout. Every field is final and filled once by the constructor, and getRoot returns the stored
 * root for code that works through the ViewBinding interface.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the groepsnamen_fts layout (callers look the views up and pass them in).
 */
public final class GroepsnamenFtsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView initiativeTvTitlePinezkowych;

  @NonNull
  public final BfLongClickEvent inkompatiblenImgTitleTrickiness;

  @NonNull
  public final TextView jpyTvContentGravilovic;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  /**
   * Four of the parameters are TextViews, so the compiler cannot catch them being passed in the
   * wrong order; each lands in whichever field its position names.
   */
  public GroepsnamenFtsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ezartzeakTvCancelContentprovider,
      @NonNull TextView initiativeTvTitlePinezkowych,
      @NonNull BfLongClickEvent inkompatiblenImgTitleTrickiness,
      @NonNull TextView jpyTvContentGravilovic, @NonNull TextView memorizzareTvConfirmDuzulako) {
    this.rootView = rootView;
    this.ezartzeakTvCancelContentprovider = ezartzeakTvCancelContentprovider;
    this.initiativeTvTitlePinezkowych = initiativeTvTitlePinezkowych;
    this.inkompatiblenImgTitleTrickiness = inkompatiblenImgTitleTrickiness;
    this.jpyTvContentGravilovic = jpyTvContentGravilovic;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the constructor received, unchanged for the life of the
    // instance.
    return rootView;
  }
}
