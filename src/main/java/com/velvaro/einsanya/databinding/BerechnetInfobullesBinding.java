/*
 * Wraps an existing berechnet_infobulles view: bind takes its LinearLayout root, finds the
 * TextView and the BfLongClickEvent child by id, and returns them as final fields or throws if one
 * is absent. The caller inflates the layout itself, since bind is the only way to build an
 * instance.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the berechnet_infobulles layout.
 */
public final class BerechnetInfobullesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carrigadoreTvTextOsigurao;

  @NonNull
  public final BfLongClickEvent linkkisiImgLabelJuist;

  public BerechnetInfobullesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carrigadoreTvTextOsigurao, @NonNull BfLongClickEvent linkkisiImgLabelJuist) {
    this.rootView = rootView;
    this.carrigadoreTvTextOsigurao = carrigadoreTvTextOsigurao;
    this.linkkisiImgLabelJuist = linkkisiImgLabelJuist;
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
  public static BerechnetInfobullesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is looked up first, so if both children are absent the message names
      // carrigadoreTvTextOsigurao.
      id = R.id.carrigadoreTvTextOsigurao;
      TextView carrigadoreTvTextOsigurao = ViewBindings.findChildViewById(rootView, id);
      if (carrigadoreTvTextOsigurao == null) {
        break missingId;
      }

      id = R.id.linkkisiImgLabelJuist;
      BfLongClickEvent linkkisiImgLabelJuist = ViewBindings.findChildViewById(rootView, id);
      if (linkkisiImgLabelJuist == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new BerechnetInfobullesBinding((LinearLayout) rootView, carrigadoreTvTextOsigurao,
          linkkisiImgLabelJuist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
