/*
 * Inflates the omgevingsinstellingen_parsers layout and collects its LinearLayout root and four
 * required children into final fields. Both inflate overloads end in bind, which is the single
 * place where the children are found and checked.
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
 * Binds the omgevingsinstellingen_parsers layout.
 */
public final class OmgevingsinstellingenParsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final BfLongClickEvent e;

  public OmgevingsinstellingenParsersBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull View c, @NonNull View d, @NonNull BfLongClickEvent e) {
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
  public static OmgevingsinstellingenParsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OmgevingsinstellingenParsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root rather than parent, while parent is
    // still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.omgevingsinstellingen_parsers, parent, false);
    // Parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static OmgevingsinstellingenParsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      BfLongClickEvent e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Needs the root passed in to be a LinearLayout, or this throws ClassCastException once all
      // four lookups succeed.
      return new OmgevingsinstellingenParsersBinding((LinearLayout) rootView, b, c, d, e);
    }
    // If only R.id.d is absent, id still holds R.id.d here, and the NullPointerException message
    // ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
