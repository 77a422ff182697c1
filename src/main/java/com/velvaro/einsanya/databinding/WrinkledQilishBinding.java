/*
 * Holds a LinearLayout root and four children of one layout exactly as the constructor receives
 * them: a BfLongClickEvent view, two TextViews and a RoundedImageView. No inflation or lookup
 * happens here.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the wrinkled_qilish layout (callers look the views up and pass them in).
 */
public final class WrinkledQilishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView jpyTvContentGravilovic;

  @NonNull
  public final RoundedImageView siqnalImgIconPogledaj;

  @NonNull
  public final TextView vendorTvDownloadTepkilere;

  /**
   * The two TextView parameters cannot be told apart by type, so a swapped pair binds each field
   * to the other view with no error. Nulls are not rejected at runtime either.
   */
  public WrinkledQilishBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView jpyTvContentGravilovic, @NonNull RoundedImageView siqnalImgIconPogledaj,
      @NonNull TextView vendorTvDownloadTepkilere) {
    this.rootView = rootView;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.jpyTvContentGravilovic = jpyTvContentGravilovic;
    this.siqnalImgIconPogledaj = siqnalImgIconPogledaj;
    this.vendorTvDownloadTepkilere = vendorTvDownloadTepkilere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
