/*
 * Keeps the root RelativeLayout together with a BfLongClickEvent view, an SVGAImageView and a
 * RoundedImageView that the caller looks up and passes in. Nothing is checked, and getRoot hands
 * back the stored root.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the hyrjes_koodhka layout (callers look the views up and pass them in).
 */
public final class HyrjesKoodhkaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final SVGAImageView prenumeratoriausSvgImageVlastitu;

  @NonNull
  public final RoundedImageView telefonskihImgMyAvatarProfielfoto;

  public HyrjesKoodhkaBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull SVGAImageView prenumeratoriausSvgImageVlastitu,
      @NonNull RoundedImageView telefonskihImgMyAvatarProfielfoto) {
    this.rootView = rootView;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.prenumeratoriausSvgImageVlastitu = prenumeratoriausSvgImageVlastitu;
    this.telefonskihImgMyAvatarProfielfoto = telefonskihImgMyAvatarProfielfoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
