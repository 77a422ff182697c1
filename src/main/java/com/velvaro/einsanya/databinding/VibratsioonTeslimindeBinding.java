/*
 * Binds a layout whose LinearLayout root, a, holds a TextView b and an ImageView c. inflate builds
 * the tree and passes its root to bind. bind looks up b and then c, and throws if either one is
 * absent.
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
 * Binds the vibratsioon_tesliminde layout.
 */
public final class VibratsioonTeslimindeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  public VibratsioonTeslimindeBinding(@NonNull LinearLayout a, @NonNull TextView b,
      @NonNull ImageView c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static VibratsioonTeslimindeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the layout's own root
    // rather than parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.vibratsioon_tesliminde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static VibratsioonTeslimindeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If b is present but c is absent, id has already moved on to R.id.c, so the message names
      // c.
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

      return new VibratsioonTeslimindeBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
