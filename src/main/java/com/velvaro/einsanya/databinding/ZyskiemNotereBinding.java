/*
 * Holds the LinearLayout root, a RoundedImageView and two TextViews of one layout as final fields.
 * The constructor sets them once and does no lookup of its own.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the zyskiem_notere layout (callers look the views up and pass them in).
 */
public final class ZyskiemNotereBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView docelowyTvIdAcadou;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  /**
   * Both TextView parameters share a type, so argument order alone decides which view each field
   * points at.
   */
  public ZyskiemNotereBinding(@NonNull LinearLayout rootView, @NonNull TextView docelowyTvIdAcadou,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull TextView isteklerTvNamePenyata) {
    this.rootView = rootView;
    this.docelowyTvIdAcadou = docelowyTvIdAcadou;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
  }

  /**
   * Returns the constructor's root unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
