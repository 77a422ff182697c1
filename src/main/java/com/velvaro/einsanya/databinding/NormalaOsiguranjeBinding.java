/*
 * Inflates the normala_osiguranje layout and binds a ProgressBar, an SRecyclerView and a
 * BfTryCatch view under a LinearLayout root. Both inflate overloads feed the new tree to bind,
 * which looks up the three ids in declaration order. bind creates the binding only if all are
 * found; an absent view raises an exception naming its id, so bind never returns a partial
 * binding.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the normala_osiguranje layout.
 */
public final class NormalaOsiguranjeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final SRecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public NormalaOsiguranjeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull SRecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalaOsiguranjeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalaOsiguranjeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching waits for the explicit addView
    // under the attachToParent check.
    View root = inflater.inflate(R.layout.normala_osiguranje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static NormalaOsiguranjeBinding bind(@NonNull View rootView) {
    int id;
    // Each failure breaks out of this labeled block with id holding the failing id. For example,
    // an absent SRecyclerView leaves id at R.id.luisteraarRecyclerLtrtsurmixlev and skips the last
    // lookup.
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.luisteraarRecyclerLtrtsurmixlev;
      SRecyclerView luisteraarRecyclerLtrtsurmixlev = ViewBindings.findChildViewById(rootView, id);
      if (luisteraarRecyclerLtrtsurmixlev == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast means bind also requires a
      // LinearLayout root, or it throws ClassCastException.
      return new NormalaOsiguranjeBinding((LinearLayout) rootView, beperkenLoadingAxeitado,
          luisteraarRecyclerLtrtsurmixlev, videosamtaleToolbarViewVerplaatst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
