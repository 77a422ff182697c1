/*
 * Inflates the neusten_mengembangkan layout and binds four children plus its LinearLayout root.
 * The inflate overloads build the view tree and hand it to bind, which looks up each child in
 * turn. bind builds the binding only when all four are present; otherwise it throws, naming the
 * first id it could not find.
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

/**
 * Binds the neusten_mengembangkan layout.
 */
public final class NeustenMengembangkanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  public NeustenMengembangkanBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull TextView c, @NonNull TextView d, @NonNull View e) {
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
  public static NeustenMengembangkanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeustenMengembangkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; attaching is done explicitly below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.neusten_mengembangkan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static NeustenMengembangkanBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the failed lookup. For example, if R.id.c
    // is not found, id equals R.id.c and the lookups of d and e are skipped.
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
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // This cast requires the inflated or supplied root to be a LinearLayout; any other type
      // throws ClassCastException.
      return new NeustenMengembangkanBinding((LinearLayout) rootView, b, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
