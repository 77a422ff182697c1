/*
 * Holds typed references to a ConstraintLayout root and nine child views of one layout, and
 * returns the root through getRoot. There is no inflate or bind method here. Whoever builds an
 * instance must look every view up and pass it to the constructor.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the streams_mesazhi layout (callers look the views up and pass them in).
 */
public final class StreamsMesazhiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desblocaranTvHourYerleri;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView kallasTvOriginalPriceTarkkoja;

  @NonNull
  public final TextView lapsetTvCoinNumberDurdurmaya;

  /**
   * A second ConstraintLayout field alongside rootView. The constructor takes the two separately,
   * so they are the same object only if the caller passes the same view twice.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView minuuttiaTvSecondsFarbverlaufs;

  @NonNull
  public final TextView netzfehlersTvNotPricePoption;

  @NonNull
  public final LinearLayout sagovornikaTvRechargeNowIzpostavi;

  @NonNull
  public final TextView terminationTvMinutesNav;

  public StreamsMesazhiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desblocaranTvHourYerleri,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView kallasTvOriginalPriceTarkkoja,
      @NonNull TextView lapsetTvCoinNumberDurdurmaya, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView minuuttiaTvSecondsFarbverlaufs,
      @NonNull TextView netzfehlersTvNotPricePoption,
      @NonNull LinearLayout sagovornikaTvRechargeNowIzpostavi,
      @NonNull TextView terminationTvMinutesNav) {
    this.rootView = rootView;
    this.desblocaranTvHourYerleri = desblocaranTvHourYerleri;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.kallasTvOriginalPriceTarkkoja = kallasTvOriginalPriceTarkkoja;
    this.lapsetTvCoinNumberDurdurmaya = lapsetTvCoinNumberDurdurmaya;
    this.layoutRoot = layoutRoot;
    this.minuuttiaTvSecondsFarbverlaufs = minuuttiaTvSecondsFarbverlaufs;
    this.netzfehlersTvNotPricePoption = netzfehlersTvNotPricePoption;
    this.sagovornikaTvRechargeNowIzpostavi = sagovornikaTvRechargeNowIzpostavi;
    this.terminationTvMinutesNav = terminationTvMinutesNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns rootView, never layoutRoot.
    return rootView;
  }
}
