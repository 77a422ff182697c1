/*
 * Carries the views of a ConstraintLayout-rooted layout: two RoundedImageViews, three TextViews, a
 * BfLongClickEvent view and an SVGAImageView, all passed in already found. The class does no
 * lookup of its own. It only stores what it receives and returns the ConstraintLayout from
 * getRoot.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the mood_pilti layout (callers look the views up and pass them in).
 */
public final class MoodPiltiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent hurtigmodusImgLeaveSoitetaanko;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView navendaTvAddressAplikacijom;

  @NonNull
  public final TextView skirtaTvHotProprie;

  @NonNull
  public final RoundedImageView uniquelyImgBgHapjen;

  @NonNull
  public final SVGAImageView zahtevanSvgImgLiveParcheada;

  public MoodPiltiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent hurtigmodusImgLeaveSoitetaanko,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView navendaTvAddressAplikacijom,
      @NonNull TextView skirtaTvHotProprie, @NonNull RoundedImageView uniquelyImgBgHapjen,
      @NonNull SVGAImageView zahtevanSvgImgLiveParcheada) {
    // Three parameters share the TextView type and two share RoundedImageView, so the compiler
    // cannot catch a mix-up in argument order. Callers must match each view to its parameter by
    // position.
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.hurtigmodusImgLeaveSoitetaanko = hurtigmodusImgLeaveSoitetaanko;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.navendaTvAddressAplikacijom = navendaTvAddressAplikacijom;
    this.skirtaTvHotProprie = skirtaTvHotProprie;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
    this.zahtevanSvgImgLiveParcheada = zahtevanSvgImgLiveParcheada;
  }

  /**
   * Returns the exact instance given to the constructor, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
