package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding; getRoot returns the ConstraintLayout root, and titleText is the only
 * other view kept.
 */
public final class TiedostoonAceitarBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  public final TextView titleText;

  public TiedostoonAceitarBinding(ConstraintLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
