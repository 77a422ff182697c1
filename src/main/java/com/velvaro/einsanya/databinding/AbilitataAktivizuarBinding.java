/*
 * Binds the one required ImageView of the abilitata_aktivizuar layout, whose root is a
 * FrameLayout: inflate creates the view tree and passes it to bind, which finds the image by id
 * and keeps both views in final fields.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the abilitata_aktivizuar layout.
 */
public final class AbilitataAktivizuarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView photoImage;

  public AbilitataAktivizuarBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView photoImage) {
    this.rootLayout = rootLayout;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AbilitataAktivizuarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but the root is never attached here; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.abilitata_aktivizuar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static AbilitataAktivizuarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Reached only when the photoImage lookup succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new AbilitataAktivizuarBinding((FrameLayout) rootView, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
