/*
 * Holds typed references to a row of views under a LinearLayout root: a RoundedImageView, three
 * TextViews and two views of type BfLongClickEvent. Nothing here finds or inflates views; the
 * constructor stores what the caller supplies.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the onaktief_almak layout (callers look the views up and pass them in).
 */
public final class OnaktiefAlmakBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RoundedImageView comes from the com.makeramen roundedimageview library, not the Android
   * framework.
   */
  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent herwinImgCallsAmezray;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  @NonNull
  public final BfLongClickEvent oricuiImgTypeClair;

  @NonNull
  public final TextView utakapothibitishwaTvTypeShilling;

  /**
   * Two parameters share the BfLongClickEvent type and three share TextView, so the compiler
   * cannot catch a swapped pair; arguments follow the field order, which is alphabetical by name.
   */
  public OnaktiefAlmakBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent herwinImgCallsAmezray, @NonNull TextView isteklerTvNamePenyata,
      @NonNull TextView opdateringerTvTimeZapamtite, @NonNull BfLongClickEvent oricuiImgTypeClair,
      @NonNull TextView utakapothibitishwaTvTypeShilling) {
    // No runtime null check is made; @NonNull only informs tooling.
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.herwinImgCallsAmezray = herwinImgCallsAmezray;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
    this.oricuiImgTypeClair = oricuiImgTypeClair;
    this.utakapothibitishwaTvTypeShilling = utakapothibitishwaTvTypeShilling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
