/*
 * Holds typed references to the views of one layout: a RelativeLayout root and eight children,
 * among them images, text views and a RecyclerView. The class has no inflate or bind step. Whoever
 * constructs it must already have found every view, and the class only stores what it is given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the uvjek_diferenza layout (callers look the views up and pass them in).
 */
public final class UvjekDiferenzaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout comspositingLayoutBgYikes;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final ImageView euchImgAvatarBgTrukatu;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView lrvkotdxpTvAgeViewable;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  public UvjekDiferenzaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout comspositingLayoutBgYikes,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull ImageView euchImgAvatarBgTrukatu,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView lrvkotdxpTvAgeViewable,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull TextView opdateringerTvTimeZapamtite) {
    this.rootView = rootView;
    this.comspositingLayoutBgYikes = comspositingLayoutBgYikes;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.euchImgAvatarBgTrukatu = euchImgAvatarBgTrukatu;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.lrvkotdxpTvAgeViewable = lrvkotdxpTvAgeViewable;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
  }

  /**
   * Returns the same RelativeLayout that was passed to the constructor, typed narrowly so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
