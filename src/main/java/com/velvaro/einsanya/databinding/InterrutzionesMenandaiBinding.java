/*
 * Creates a typed holder for the interrutziones_menandai layout, with the root LinearLayout in
 * field a and eleven children in fields b through l. inflate builds the tree and hands it to bind.
 * bind looks up the children by the IDs R.id.b to R.id.l in that order and either constructs the
 * binding or throws, naming the first one missing. getRoot returns field a.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the interrutziones_menandai layout.
 */
public final class InterrutzionesMenandaiBinding implements ViewBinding {
  /**
   * Holds the root view passed first to the constructor; getRoot returns this field.
   */
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final BfLongClickEvent d;

  @NonNull
  public final TextView e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final View l;

  /**
   * Parameters follow letter order. Among b to l there are five View and five TextView parameters,
   * so a misordered call among same-typed ones compiles but binds views to the wrong fields; bind
   * passes them in the right order.
   */
  public InterrutzionesMenandaiBinding(@NonNull LinearLayout a, @NonNull View b,
      @NonNull TextView c, @NonNull BfLongClickEvent d, @NonNull TextView e, @NonNull View f,
      @NonNull View g, @NonNull TextView h, @NonNull TextView i, @NonNull View j,
      @NonNull TextView k, @NonNull View l) {
    this.a = a;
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
    return a;
  }

  @NonNull
  public static InterrutzionesMenandaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.interrutziones_menandai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static InterrutzionesMenandaiBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID just tried. Example: if b through g are found and h is not,
    // id is R.id.h, the lookups for i to l are skipped, and the message ends with the resource
    // name of h.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      BfLongClickEvent d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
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
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new InterrutzionesMenandaiBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j,
          k, l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
