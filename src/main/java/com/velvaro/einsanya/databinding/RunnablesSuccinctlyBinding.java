/*
 * Keeps the seven child views of the runnables_succinctly layout, plus its RelativeLayout root, in
 * final fields set once by the constructor. No lookup happens here, so callers must resolve every
 * view from one tree before building it; getRoot then returns that root for use as the layout's
 * top view.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the runnables_succinctly layout (callers look the views up and pass them in).
 */
public final class RunnablesSuccinctlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final BfLongClickEvent massetilstandImgGradeNotiser;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  @NonNull
  public final TextView underTvCarNamePrintstacktrace;

  @NonNull
  public final BfLongClickEvent uniquelyImgBgHapjen;

  /**
   * Three parameters share the BfLongClickEvent type and three share TextView, so the compiler
   * cannot catch two of them passed in swapped positions.
   */
  public RunnablesSuccinctlyBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView isteklerTvNamePenyata,
      @NonNull BfLongClickEvent massetilstandImgGradeNotiser,
      @NonNull TextView memorizzareTvConfirmDuzulako,
      @NonNull TextView underTvCarNamePrintstacktrace,
      @NonNull BfLongClickEvent uniquelyImgBgHapjen) {
    // References are stored without copying or null checks.
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.massetilstandImgGradeNotiser = massetilstandImgGradeNotiser;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
    this.underTvCarNamePrintstacktrace = underTvCarNamePrintstacktrace;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
