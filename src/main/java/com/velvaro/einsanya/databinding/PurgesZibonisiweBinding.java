/*
 * Binds a view that is already inflated instead of inflating one: bind looks up a single TextView
 * inside it and casts the view itself to LinearLayout.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * getRoot returns the LinearLayout passed as rootLayout, and titleText
 * is its other field.
 */
public final class PurgesZibonisiweBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView titleText;

  public PurgesZibonisiweBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * If the TextView id is absent, bind throws a NullPointerException naming that id. A view whose
   * root is not a LinearLayout passes the lookup and then fails at the cast with a
   * ClassCastException.
   */
  public static PurgesZibonisiweBinding bind(final View view) {
    int id = R.id.carrigadoreTvTextOsigurao;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleText != null) {
      return new PurgesZibonisiweBinding((LinearLayout) view, titleText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
