/*
 * Binds the bandage_idite layout, a LinearLayout holding one required child of the app's
 * BfSettingsActivity view type. inflate creates the view tree and hands it to bind, which finds
 * the child by id and stores both views.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfSettingsActivity;

/**
 * Binds the bandage_idite layout.
 */
public final class BandageIditeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfSettingsActivity gvSubView;

  public BandageIditeBinding(@NonNull LinearLayout rootView,
      @NonNull BfSettingsActivity gvSubView) {
    this.rootView = rootView;
    this.gvSubView = gvSubView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BandageIditeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true adds the
    // root afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.bandage_idite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static BandageIditeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gvSubView;
      // findChildViewById is generic, so the result is cast to BfSettingsActivity at this
      // assignment; a view of another class at this id would fail here with ClassCastException.
      BfSettingsActivity gvSubView = ViewBindings.findChildViewById(rootView, id);
      if (gvSubView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new BandageIditeBinding((LinearLayout) rootView, gvSubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
