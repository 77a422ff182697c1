/*
 * Inflates or binds the ukjent_ahorra layout and holds its LinearLayout root and three required
 * children: an ImageView, an SVGAImageView and a TextView. inflate calls bind after any attach.
 * bind finds each child by ID in order and throws a NullPointerException when one is missing.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the ukjent_ahorra layout.
 */
public final class UkjentAhorraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final SVGAImageView c;

  @NonNull
  public final TextView d;

  public UkjentAhorraBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull SVGAImageView c,
      @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UkjentAhorraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout parameters; the attach is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ukjent_ahorra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static UkjentAhorraBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so that the failure path can name it.
    int id;
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      SVGAImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new UkjentAhorraBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
