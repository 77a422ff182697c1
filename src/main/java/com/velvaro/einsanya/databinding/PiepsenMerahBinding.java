/*
 * Binds the LinearLayout root of the piepsen_merah layout with a required TextView and a required
 * ImageView. No inflate method exists, so callers inflate the layout themselves and pass its root
 * to bind.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the piepsen_merah layout.
 */
public final class PiepsenMerahBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carrigadoreTvTextOsigurao;

  @NonNull
  public final ImageView percayaImgHotOqq;

  public PiepsenMerahBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carrigadoreTvTextOsigurao, @NonNull ImageView percayaImgHotOqq) {
    this.rootView = rootView;
    this.carrigadoreTvTextOsigurao = carrigadoreTvTextOsigurao;
    this.percayaImgHotOqq = percayaImgHotOqq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PiepsenMerahBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carrigadoreTvTextOsigurao;
      // The typed local requires the view under this id to be a TextView; another type throws
      // ClassCastException here.
      TextView carrigadoreTvTextOsigurao = ViewBindings.findChildViewById(rootView, id);
      if (carrigadoreTvTextOsigurao == null) {
        break missingId;
      }

      id = R.id.percayaImgHotOqq;
      ImageView percayaImgHotOqq = ViewBindings.findChildViewById(rootView, id);
      if (percayaImgHotOqq == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root handed to bind is a LinearLayout.
      return new PiepsenMerahBinding((LinearLayout) rootView, carrigadoreTvTextOsigurao,
          percayaImgHotOqq);
    }
    // If the TextView is found but the ImageView is not, id is R.id.percayaImgHotOqq and its name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
