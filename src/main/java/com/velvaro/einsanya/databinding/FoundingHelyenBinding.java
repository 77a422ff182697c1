/*
 * Holds a ConstraintLayout root with two BfLongClickEvent views and a TextView from one layout.
 * Only the constructor creates instances, storing each reference unchanged, and getRoot hands back
 * the ConstraintLayout.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the founding_helyen layout (callers look the views up and pass them in).
 */
public final class FoundingHelyenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final BfLongClickEvent massetilstandImgGradeNotiser;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  /**
   * The two BfLongClickEvent parameters share a type, so the compiler does not check their order.
   * Swapping them binds each field to the other view.
   */
  public FoundingHelyenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull BfLongClickEvent massetilstandImgGradeNotiser,
      @NonNull TextView memorizzareTvConfirmDuzulako) {
    this.rootView = rootView;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.massetilstandImgGradeNotiser = massetilstandImgGradeNotiser;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
