/*
 * Wraps the kontaktin_telefonoko layout, exposing fifteen required children under a LinearLayout
 * root through typed final fields. It has bind but no inflate, so the caller must create the view
 * tree and pass its root in. bind looks up the children in field order and builds the binding only
 * when every one exists; otherwise it throws and names the first missing ID.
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
 * Binds the kontaktin_telefonoko layout.
 */
public final class KontaktinTelefonokoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  /**
   * f, g, h and j share the BfLongClickEvent type, and several other parameters are plain View, so
   * the compiler cannot detect swapped arguments; bind passes them in declaration order.
   */
  @NonNull
  public final BfLongClickEvent f;

  @NonNull
  public final BfLongClickEvent g;

  @NonNull
  public final BfLongClickEvent h;

  @NonNull
  public final View i;

  @NonNull
  public final BfLongClickEvent j;

  @NonNull
  public final View k;

  @NonNull
  public final TextView l;

  @NonNull
  public final View m;

  @NonNull
  public final ImageView n;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  public KontaktinTelefonokoBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull ImageView c, @NonNull View d, @NonNull View e, @NonNull BfLongClickEvent f,
      @NonNull BfLongClickEvent g, @NonNull BfLongClickEvent h, @NonNull View i,
      @NonNull BfLongClickEvent j, @NonNull View k, @NonNull TextView l, @NonNull View m,
      @NonNull ImageView n, @NonNull View o, @NonNull View p) {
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
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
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
  public static KontaktinTelefonokoBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // All fifteen lookups run inside this labelled block; any null result breaks out past the
    // return to the error path below it.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // The cast to BfLongClickEvent happens at this assignment, so a view with this ID but of
      // another class throws ClassCastException here instead of being reported as missing.
      BfLongClickEvent f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      BfLongClickEvent g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      BfLongClickEvent h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      BfLongClickEvent j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // Reached only when every child was found; the cast requires the root view itself to be a
      // LinearLayout.
      return new KontaktinTelefonokoBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m, n, o, p);
    }
    // For example, if R.id.b through R.id.k are found but R.id.l is absent, id is R.id.l here and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
