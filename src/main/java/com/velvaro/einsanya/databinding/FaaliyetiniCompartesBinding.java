/*
 * Inflates R.layout.faaliyetini_compartes and binds its LinearLayout root to four children: a
 * plain View, an SVGAImageView, an ImageView and a TextView. Only the three-argument inflate
 * exists. It inflates, attaches by hand when asked, and calls bind, which looks the children up in
 * order b, c, d, e.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the faaliyetini_compartes layout.
 */
public final class FaaliyetiniCompartesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final SVGAImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  public FaaliyetiniCompartesBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull SVGAImageView c, @NonNull ImageView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaaliyetiniCompartesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout's root with parent-derived layout params.
    // The optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.faaliyetini_compartes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static FaaliyetiniCompartesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      // b is taken as a plain View, so its lookup can fail only by absence, never by type.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      SVGAImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new FaaliyetiniCompartesBinding((LinearLayout) rootView, b, c, d, e);
    }
    // If b, c and d are found but e is not, id still equals R.id.e here, so the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
