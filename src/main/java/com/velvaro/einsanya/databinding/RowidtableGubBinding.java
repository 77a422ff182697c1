/*
 * Holds the views of the rowidtable_gub layout: a RelativeLayout root and nineteen child
 * references spanning layouts, seven TextViews, image views, two SVGAImageViews, a RecyclerView
 * and three BfLongClickEvent views. Nothing here inflates or searches; the constructor receives
 * every view already resolved and stores it in a final field, and getRoot returns the root passed
 * first. A caller that builds it must therefore make sure all the views come from the same tree.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the rowidtable_gub layout (callers look the views up and pass them in).
 */
public final class RowidtableGubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout comspositingLayoutBgYikes;

  @NonNull
  public final TextView directosTvGreatMutuamente;

  @NonNull
  public final ConstraintLayout dividableLayoutTerribleDdx;

  @NonNull
  public final TextView erandidTvTagInfoScansioni;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final ImageView euchImgAvatarBgTrukatu;

  @NonNull
  public final BfLongClickEvent falskaImgTerribleRilidhet;

  @NonNull
  public final ConstraintLayout gpslogsaveLayoutGreatHinzu;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView lrvkotdxpTvAgeViewable;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final BfLongClickEvent mechanicalImgGreatAlgaks;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  @NonNull
  public final SVGAImageView riautenticaAvgImageGreatPrivitak;

  @NonNull
  public final TextView rifTvTerribleLance;

  /**
   * A separate RelativeLayout field from rootView; getRoot never returns this field, so code
   * needing the binding's root must use rootView or getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SVGAImageView unmutedAvgImageTerribleIop;

  @NonNull
  public final TextView xiaosongTvSubmitOdabran;

  /**
   * Parameters after the root follow the alphabetical order of the field names; with seven
   * TextView and three BfLongClickEvent parameters, a swapped pair of the same type compiles
   * without error, so argument order has to be checked by hand.
   */
  public RowidtableGubBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout comspositingLayoutBgYikes, @NonNull TextView directosTvGreatMutuamente,
      @NonNull ConstraintLayout dividableLayoutTerribleDdx,
      @NonNull TextView erandidTvTagInfoScansioni,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull ImageView euchImgAvatarBgTrukatu,
      @NonNull BfLongClickEvent falskaImgTerribleRilidhet,
      @NonNull ConstraintLayout gpslogsaveLayoutGreatHinzu,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView lrvkotdxpTvAgeViewable,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull BfLongClickEvent mechanicalImgGreatAlgaks,
      @NonNull TextView opdateringerTvTimeZapamtite,
      @NonNull SVGAImageView riautenticaAvgImageGreatPrivitak, @NonNull TextView rifTvTerribleLance,
      @NonNull RelativeLayout rootLayout, @NonNull SVGAImageView unmutedAvgImageTerribleIop,
      @NonNull TextView xiaosongTvSubmitOdabran) {
    // Each assignment copies a reference only; the views stay in their view tree, and the @NonNull
    // annotations are not enforced, so a null argument is stored unchanged.
    this.rootView = rootView;
    this.comspositingLayoutBgYikes = comspositingLayoutBgYikes;
    this.directosTvGreatMutuamente = directosTvGreatMutuamente;
    this.dividableLayoutTerribleDdx = dividableLayoutTerribleDdx;
    this.erandidTvTagInfoScansioni = erandidTvTagInfoScansioni;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.euchImgAvatarBgTrukatu = euchImgAvatarBgTrukatu;
    this.falskaImgTerribleRilidhet = falskaImgTerribleRilidhet;
    this.gpslogsaveLayoutGreatHinzu = gpslogsaveLayoutGreatHinzu;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.lrvkotdxpTvAgeViewable = lrvkotdxpTvAgeViewable;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.mechanicalImgGreatAlgaks = mechanicalImgGreatAlgaks;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
    this.riautenticaAvgImageGreatPrivitak = riautenticaAvgImageGreatPrivitak;
    this.rifTvTerribleLance = rifTvTerribleLance;
    this.rootLayout = rootLayout;
    this.unmutedAvgImageTerribleIop = unmutedAvgImageTerribleIop;
    this.xiaosongTvSubmitOdabran = xiaosongTvSubmitOdabran;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to the constructor; the binding holds no other state.
    return rootView;
  }
}
