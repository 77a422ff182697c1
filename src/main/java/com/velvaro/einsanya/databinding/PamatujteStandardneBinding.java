/*
 * Inflates the pamatujte_standardne layout and binds its LinearLayout root with seven required
 * children: two ImageViews, four TextViews and one untyped View. inflate creates the tree and
 * calls bind, and bind can also be used on a tree inflated elsewhere; either way a binding exists
 * only if every child is found.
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
 * Binds the pamatujte_standardne layout.
 */
public final class PamatujteStandardneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewType;

  public PamatujteStandardneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgCall, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvName, @NonNull TextView tvType, @NonNull View viewType) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgCall = imgCall;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvType = tvType;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PamatujteStandardneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the result is this layout's root rather than parent;
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.pamatujte_standardne, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PamatujteStandardneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below and stop at the first absent id, so one missing view
    // hides any later ones from the message.
    missingId: {
      id = R.id.imgBg;
      // Each typed local forces the found view to that type; a view of another type under this id
      // throws ClassCastException at the assignment.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewType;
      // Kept as a plain View, so any view class under R.id.viewType is accepted.
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      return new PamatujteStandardneBinding((LinearLayout) rootView, imgBg, imgCall, tvAge, tvCity,
          tvName, tvType, viewType);
    }
    // Example: if imgBg and imgCall exist but tvAge does not, id is R.id.tvAge here, and its
    // package-qualified name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
