/*
 * Inflates the tekstityylien_strtab layout, adds it to the given parent at once, and wraps its
 * LinearLayout root with a TextView, an ImageView and a BfLongClickEvent view. The lookups run in
 * a fixed order, and the first missing id is reported in a NullPointerException.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

public final class TekstityylienStrtabBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView titleText;
  public final ImageView iconImage;
  public final BfLongClickEvent clickEvent;

  public TekstityylienStrtabBinding(LinearLayout rootLayout, TextView titleText, ImageView iconImage,
      BfLongClickEvent clickEvent) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.clickEvent = clickEvent;
  }

  public static TekstityylienStrtabBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    View view = inflater.inflate(R.layout.tekstityylien_strtab, parent, false);
    // The view is attached before any lookup, so it stays in parent even when a later lookup fails
    // and the method throws; parent must not be null.
    parent.addView(view);
    // The root is cast before the lookups, so a root that is not a LinearLayout fails here with a
    // ClassCastException instead of a missing-view error.
    LinearLayout rootLayout = (LinearLayout) view;
    int id = R.id.opdateringerTvTimeZapamtite;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleText != null) {
      id = R.id.resemblingImgAskGiftMassachusetts;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconImage != null) {
        id = R.id.zabavenTvSendAlternatif;
        BfLongClickEvent clickEvent = (BfLongClickEvent) ViewBindings.findChildViewById(view, id);
        if (clickEvent != null) {
          return new TekstityylienStrtabBinding(rootLayout, titleText, iconImage, clickEvent);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
