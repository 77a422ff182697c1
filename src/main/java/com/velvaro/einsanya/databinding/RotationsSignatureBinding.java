/*
 * Exposes the eleven required children of the rotations_signature layout, under a LinearLayout
 * root, as final fields named b through l. It has no inflate method: a caller inflates the layout
 * elsewhere and passes the root to bind, which resolves the children one by one and constructs the
 * holder only if every lookup succeeds. A failure reports the first missing id by name, and the
 * children after it are never looked up.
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
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the rotations_signature layout.
 */
public final class RotationsSignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent b;

  @NonNull
  public final View c;

  @NonNull
  public final BfLongClickEvent d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final BfLongClickEvent k;

  @NonNull
  public final View l;

  /**
   * Assigns each argument to the matching field with no checks; argument order mirrors field
   * order, so swapping two same-typed arguments would compile and silently mix up the views.
   */
  public RotationsSignatureBinding(@NonNull LinearLayout rootView, @NonNull BfLongClickEvent b,
      @NonNull View c, @NonNull BfLongClickEvent d, @NonNull ImageView e, @NonNull View f,
      @NonNull View g, @NonNull View h, @NonNull TextView i, @NonNull TextView j,
      @NonNull BfLongClickEvent k, @NonNull View l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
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
  public static RotationsSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order b, c, d through l; if, say, b and e were both absent, only b would
    // be reported, because the first break skips the rest.
    missingId: {
      id = R.id.b;
      BfLongClickEvent b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      BfLongClickEvent d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      BfLongClickEvent k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast also requires the
      // layout root to be a LinearLayout.
      return new RotationsSignatureBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
