/*
 * Holds eleven child views of one layout under a RelativeLayout root: text views, rounded images,
 * a plain View, a LinearLayout and a BfLongClickEvent view. The class does no lookup and has no
 * inflate or bind. Its only source of views is the constructor, so every reference it hands out is
 * whatever its creator found.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the vormingumuutusi_vooruitgang layout (callers look the views up and pass them in).
 */
public final class VormingumuutusiVooruitgangBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView aiutandoliTvNumberToistamista;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View betagammaViewBgChartreuse;

  @NonNull
  public final LinearLayout bleacherreportLayoutRoomTagNeprebrane;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView initiativeTvTitlePinezkowych;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final BfLongClickEvent massetilstandImgGradeNotiser;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  @NonNull
  public final TextView ragazziTvTagGestoor;

  @NonNull
  public final RoundedImageView uniquelyImgBgHapjen;

  /**
   * Parameters follow the alphabetical order of the fields, and several share a type. Swapping two
   * TextView arguments still compiles and silently binds the wrong views.
   */
  public VormingumuutusiVooruitgangBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aiutandoliTvNumberToistamista, @NonNull View betagammaViewBgChartreuse,
      @NonNull LinearLayout bleacherreportLayoutRoomTagNeprebrane,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull TextView ezartzeakTvCancelContentprovider,
      @NonNull TextView initiativeTvTitlePinezkowych, @NonNull TextView isteklerTvNamePenyata,
      @NonNull BfLongClickEvent massetilstandImgGradeNotiser,
      @NonNull TextView memorizzareTvConfirmDuzulako, @NonNull TextView ragazziTvTagGestoor,
      @NonNull RoundedImageView uniquelyImgBgHapjen) {
    // Assignment only. No null or type check runs, since @NonNull is a lint annotation.
    this.rootView = rootView;
    this.aiutandoliTvNumberToistamista = aiutandoliTvNumberToistamista;
    this.betagammaViewBgChartreuse = betagammaViewBgChartreuse;
    this.bleacherreportLayoutRoomTagNeprebrane = bleacherreportLayoutRoomTagNeprebrane;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.ezartzeakTvCancelContentprovider = ezartzeakTvCancelContentprovider;
    this.initiativeTvTitlePinezkowych = initiativeTvTitlePinezkowych;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.massetilstandImgGradeNotiser = massetilstandImgGradeNotiser;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
    this.ragazziTvTagGestoor = ragazziTvTagGestoor;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
  }

  /**
   * Returns the root given at construction. The fields are final, so the binding cannot be pointed
   * at another tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
