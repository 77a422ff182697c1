/*
 * Holds typed references to the ConstraintLayout root of one inflated layout and seven of its
 * child views, and returns the root through getRoot as the ViewBinding interface requires. The
 * class does no lookup of its own, because it has neither an inflate nor a bind method. A caller
 * must find each view itself and pass it to the constructor.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the safata_aanvullend layout (callers look the views up and pass them in).
 */
public final class SafataAanvullendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout abandonaLayoutPhoneShapetheming;

  @NonNull
  public final TextView bankiniaiTvPhoneSmjera;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final LinearLayout onverwachtLayoutFacebookBeskedoplysninger;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  @NonNull
  public final TextView snapseedTvFacebookXynotyro;

  public SafataAanvullendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout abandonaLayoutPhoneShapetheming,
      @NonNull TextView bankiniaiTvPhoneSmjera,
      @NonNull RoundedImageView erenImgAvatarUnpredictable, @NonNull TextView isteklerTvNamePenyata,
      @NonNull LinearLayout onverwachtLayoutFacebookBeskedoplysninger,
      @NonNull TextView opdateringerTvTimeZapamtite, @NonNull TextView snapseedTvFacebookXynotyro) {
    this.rootView = rootView;
    this.abandonaLayoutPhoneShapetheming = abandonaLayoutPhoneShapetheming;
    this.bankiniaiTvPhoneSmjera = bankiniaiTvPhoneSmjera;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.onverwachtLayoutFacebookBeskedoplysninger = onverwachtLayoutFacebookBeskedoplysninger;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
    this.snapseedTvFacebookXynotyro = snapseedTvFacebookXynotyro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance stored by the constructor, the same one on every call.
    return rootView;
  }
}
