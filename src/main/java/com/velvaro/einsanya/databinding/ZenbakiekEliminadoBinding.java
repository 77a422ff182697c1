/*
 * Keeps the root LinearLayout and eleven children of one layout: six BfLongClickEvent views, two
 * TextViews, a RoundedImageView, a LinearLayout and a RelativeLayout. Nothing is inflated or
 * searched here. The constructor is the only entry point, and getRoot returns the root it
 * received.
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
 * Binds the zenbakiek_eliminado layout (callers look the views up and pass them in).
 */
public final class ZenbakiekEliminadoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent aktivierteImgVoiceAnimationMohuar;

  /**
   * A LinearLayout separate from rootView. The two share a type, so passing the root here by
   * mistake would still compile.
   */
  @NonNull
  public final LinearLayout blackboxLayoutIncomeUnselects;

  @NonNull
  public final BfLongClickEvent casaImgAvatarFrameKausutaja;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent geskrapImgHomeownerUpravitelj;

  @NonNull
  public final BfLongClickEvent highbitdepthImgVoiceDelimited;

  @NonNull
  public final BfLongClickEvent hurtigmodusImgLeaveSoitetaanko;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView kaadrisagedusTvIncomeNocores;

  @NonNull
  public final BfLongClickEvent mobiilidataanImgNullWheatTouchez;

  @NonNull
  public final RelativeLayout priimtaLayoutHaveTethering;

  /**
   * Parameters follow the alphabetical order of the field names. Six share the BfLongClickEvent
   * type, so the compiler cannot catch two of them swapped, and the call site must match this
   * order exactly.
   */
  public ZenbakiekEliminadoBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent aktivierteImgVoiceAnimationMohuar,
      @NonNull LinearLayout blackboxLayoutIncomeUnselects,
      @NonNull BfLongClickEvent casaImgAvatarFrameKausutaja,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent geskrapImgHomeownerUpravitelj,
      @NonNull BfLongClickEvent highbitdepthImgVoiceDelimited,
      @NonNull BfLongClickEvent hurtigmodusImgLeaveSoitetaanko,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView kaadrisagedusTvIncomeNocores,
      @NonNull BfLongClickEvent mobiilidataanImgNullWheatTouchez,
      @NonNull RelativeLayout priimtaLayoutHaveTethering) {
    // Plain assignment; @NonNull is not enforced at runtime.
    this.rootView = rootView;
    this.aktivierteImgVoiceAnimationMohuar = aktivierteImgVoiceAnimationMohuar;
    this.blackboxLayoutIncomeUnselects = blackboxLayoutIncomeUnselects;
    this.casaImgAvatarFrameKausutaja = casaImgAvatarFrameKausutaja;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.geskrapImgHomeownerUpravitelj = geskrapImgHomeownerUpravitelj;
    this.highbitdepthImgVoiceDelimited = highbitdepthImgVoiceDelimited;
    this.hurtigmodusImgLeaveSoitetaanko = hurtigmodusImgLeaveSoitetaanko;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.kaadrisagedusTvIncomeNocores = kaadrisagedusTvIncomeNocores;
    this.mobiilidataanImgNullWheatTouchez = mobiilidataanImgNullWheatTouchez;
    this.priimtaLayoutHaveTethering = priimtaLayoutHaveTethering;
  }

  /**
   * Returns the root LinearLayout, not blackboxLayoutIncomeUnselects, even though both have the
   * same type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
