/*
 * Holds a LinearLayout root and one TextView, both passed in by the caller through the
 * constructor; getRoot hands back that root, and nothing here inflates or looks up views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class KinnitatiMirecycleBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView titleText;

  public KinnitatiMirecycleBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
