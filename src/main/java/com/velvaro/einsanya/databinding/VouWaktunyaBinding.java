/*
 * Keeps final references to the views of a layout whose root is a ConstraintLayout, including two
 * RelativeLayouts, an SVGAImageView, a rounded image and two TextViews. Views are supplied only
 * through the constructor; the class neither inflates nor searches. getRoot hands back the root it
 * was given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the vou_waktunya layout (callers look the views up and pass them in).
 */
public final class VouWaktunyaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout atidLayoutBgAitd;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView iliyohifadhiwaTvCallAgeNastavljenem;

  /**
   * Only the reference is stored. Loading or playing an animation on this view is left to the code
   * that uses the binding.
   */
  @NonNull
  public final SVGAImageView maleficentSvgaImgNecessita;

  @NonNull
  public final LinearLayout marcatLayoutSafely;

  @NonNull
  public final RelativeLayout ordainketakLayoutCallHerAgainGruppeinvitationer;

  @NonNull
  public final TextView stacksizeTvCallNamePia;

  /**
   * The root and eight children are stored as passed. Two parameters are RelativeLayouts, so their
   * order must match the fields, or the references end up crossed without any error.
   */
  public VouWaktunyaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout atidLayoutBgAitd,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView iliyohifadhiwaTvCallAgeNastavljenem,
      @NonNull SVGAImageView maleficentSvgaImgNecessita, @NonNull LinearLayout marcatLayoutSafely,
      @NonNull RelativeLayout ordainketakLayoutCallHerAgainGruppeinvitationer,
      @NonNull TextView stacksizeTvCallNamePia) {
    this.rootView = rootView;
    this.atidLayoutBgAitd = atidLayoutBgAitd;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.iliyohifadhiwaTvCallAgeNastavljenem = iliyohifadhiwaTvCallAgeNastavljenem;
    this.maleficentSvgaImgNecessita = maleficentSvgaImgNecessita;
    this.marcatLayoutSafely = marcatLayoutSafely;
    this.ordainketakLayoutCallHerAgainGruppeinvitationer = ordainketakLayoutCallHerAgainGruppeinvitationer;
    this.stacksizeTvCallNamePia = stacksizeTvCallNamePia;
  }

  /**
   * Typed as ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
