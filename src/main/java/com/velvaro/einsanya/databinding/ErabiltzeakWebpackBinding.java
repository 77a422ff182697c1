/*
 * Bundles eight views of one layout: a LinearLayout root, three TextViews, two more LinearLayouts,
 * a RelativeLayout and a BfLongClickEvent. Only the constructor fills them, storing each reference
 * as passed.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the erabiltzeak_webpack layout (callers look the views up and pass them in).
 */
public final class ErabiltzeakWebpackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslatedText;

  @NonNull
  public final LinearLayout layoutToTrans;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final TextView tvToTrans;

  @NonNull
  public final LinearLayout layoutTextMsg;

  @NonNull
  public final BfLongClickEvent imgTrans;

  public ErabiltzeakWebpackBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvText,
      @NonNull TextView tvTranslatedText, @NonNull LinearLayout layoutToTrans,
      @NonNull RelativeLayout layoutError, @NonNull TextView tvToTrans,
      @NonNull LinearLayout layoutTextMsg, @NonNull BfLongClickEvent imgTrans) {
    this.rootLayout = rootLayout;
    this.tvText = tvText;
    this.tvTranslatedText = tvTranslatedText;
    this.layoutToTrans = layoutToTrans;
    this.layoutError = layoutError;
    this.tvToTrans = tvToTrans;
    this.layoutTextMsg = layoutTextMsg;
    this.imgTrans = imgTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, the field this class uses where its sibling bindings use rootView.
    // Callers going through the ViewBinding interface need not know the field name.
    return rootLayout;
  }
}
