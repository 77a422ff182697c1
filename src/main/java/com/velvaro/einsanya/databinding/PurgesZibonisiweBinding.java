package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding; getRoot returns the LinearLayout passed as rootLayout, and titleText
 * is its other field.
 */
public final class PurgesZibonisiweBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView titleText;

  public PurgesZibonisiweBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
