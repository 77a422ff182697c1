/*
 * Binds the reconstitute_removes layout, whose LinearLayout root holds three required children
 * kept in the fields b, c and d. Either inflate overload leads to bind, which resolves the
 * children in that order and throws naming the first missing id; the parameterless overload simply
 * forwards a null parent and no attachment.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;

/**
 * Binds the reconstitute_removes layout.
 */
public final class ReconstituteRemovesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final SRecyclerView d;

  public ReconstituteRemovesBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull View c, @NonNull SRecyclerView d) {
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
  public static ReconstituteRemovesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent is allowed here because attachToParent is false, so the full
    // overload never calls addView on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconstituteRemovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; bind relies on getting that
    // root.
    View root = inflater.inflate(R.layout.reconstitute_removes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ReconstituteRemovesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      SRecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new ReconstituteRemovesBinding((LinearLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example one ending in id/c when only that
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
