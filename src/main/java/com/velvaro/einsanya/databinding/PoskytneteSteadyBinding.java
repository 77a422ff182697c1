/*
 * Holds typed references to the six required children of the poskytnete_steady layout under a
 * LinearLayout root, so callers reach them as fields instead of repeated lookups. inflate builds
 * the view tree from the layout resource and hands the root to bind, which resolves each child by
 * id in a fixed order and only then constructs the holder. A missing child ends binding with an
 * exception that names its id. Fields are final and set once in the constructor, so a holder
 * always points at the one view tree it was built from.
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

import com.velvaro.einsanya.R;

/**
 * Binds the poskytnete_steady layout.
 */
public final class PoskytneteSteadyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgTap;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout lrTranslate;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvTap;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the given views as they are; no lookup or null check happens here, so views passed from
   * another tree give a holder that does not match the layout.
   */
  public PoskytneteSteadyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTap,
      @NonNull LinearLayout layoutChat, @NonNull LinearLayout lrTranslate,
      @NonNull TextView tvNameContent, @NonNull TextView tvTap, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgTap = imgTap;
    this.layoutChat = layoutChat;
    this.lrTranslate = lrTranslate;
    this.tvNameContent = tvNameContent;
    this.tvTap = tvTap;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoskytneteSteadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent while still returning the root itself, which bind needs; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.poskytnete_steady, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PoskytneteSteadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTap;
      ImageView imgTap = ViewBindings.findChildViewById(rootView, id);
      if (imgTap == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.lrTranslate;
      LinearLayout lrTranslate = ViewBindings.findChildViewById(rootView, id);
      if (lrTranslate == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvTap;
      TextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PoskytneteSteadyBinding((LinearLayout) rootView, imgTap, layoutChat, lrTranslate,
          tvNameContent, tvTap, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
