/*
 * Inflates or wraps a small layout whose LinearLayout root holds two TextViews, and exposes them
 * as final fields. inflate creates the view tree and hands its root to bind. bind finds both
 * children by id and fails with the resource name of the first one that is absent.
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
 * Binds the vaatamise_duomenys layout.
 */
public final class VaatamiseDuomenysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  public VaatamiseDuomenysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ezartzeakTvCancelContentprovider,
      @NonNull TextView memorizzareTvConfirmDuzulako) {
    this.rootView = rootView;
    this.ezartzeakTvCancelContentprovider = ezartzeakTvCancelContentprovider;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaatamiseDuomenysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, but attaching is left to the
    // next step. If attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.vaatamise_duomenys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static VaatamiseDuomenysBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.ezartzeakTvCancelContentprovider;
      TextView ezartzeakTvCancelContentprovider = ViewBindings.findChildViewById(rootView, id);
      if (ezartzeakTvCancelContentprovider == null) {
        break missingId;
      }

      id = R.id.memorizzareTvConfirmDuzulako;
      TextView memorizzareTvConfirmDuzulako = ViewBindings.findChildViewById(rootView, id);
      if (memorizzareTvConfirmDuzulako == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VaatamiseDuomenysBinding((LinearLayout) rootView, ezartzeakTvCancelContentprovider,
          memorizzareTvConfirmDuzulako);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
