/*
 * Wraps a LinearLayout root and twelve required child views taken from it. bind is the only way
 * this class fills them from a view tree, and there is no inflate method, so the caller must
 * already hold an inflated root. bind looks up each child by resource ID in a fixed order and
 * throws on the first one that is absent. Several children are typed only as View, so callers must
 * cast them to reach any subtype-specific methods.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the sorok_kasutustingimusi layout.
 */
public final class SorokKasutustingimusiBinding implements ViewBinding {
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

  @NonNull
  public final View f;

  @NonNull
  public final TextView g;

  @NonNull
  public final SVGAImageView h;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final View k;

  @NonNull
  public final SVGAImageView l;

  @NonNull
  public final View m;

  /**
   * Assigns each reference as passed. Nothing here checks for null; that is left to bind.
   */
  public SorokKasutustingimusiBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull ImageView c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull TextView g,
      @NonNull SVGAImageView h, @NonNull View i, @NonNull ImageView j, @NonNull View k,
      @NonNull SVGAImageView l, @NonNull View m) {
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
  public static SorokKasutustingimusiBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the labeled block's breaks leave it set to the first
    // ID that came back null.
    int id;
    missingId: {
      id = R.id.b;
      // The lookups run in declared order, so if two children were missing, only the one checked
      // earlier appears in the exception message.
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
      // A child bound as plain View accepts a view of any type with that ID. The typed lookups
      // instead throw a ClassCastException at the assignment if the layout uses an unrelated class
      // for that ID.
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
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      SVGAImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      SVGAImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new SorokKasutustingimusiBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
