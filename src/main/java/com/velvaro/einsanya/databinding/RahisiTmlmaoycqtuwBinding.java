/*
 * Binds the rahisi_tmlmaoycqtuw layout, a LinearLayout root with five LinearLayout children and
 * one BfTryCatch child, into final fields. Two inflate overloads exist: the short one inflates
 * with no parent and no attachment, and the full one adds the root to a parent on request; both
 * end in bind. bind looks the six children up in declaration order, stops at the first one not
 * found and reports it by resource name, so a holder is only built for a complete tree.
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

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the rahisi_tmlmaoycqtuw layout.
 */
public final class RahisiTmlmaoycqtuwBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout desactivouLayoutServerSoonest;

  @NonNull
  public final LinearLayout intermitenciaLayoutDeleteAccountWakhtigaas;

  @NonNull
  public final LinearLayout pngLayoutPolicyUaktualnienie;

  @NonNull
  public final LinearLayout tatuLayoutAboutUsTraku;

  @NonNull
  public final LinearLayout vahvempiLayoutSignOutNebitne;

  /**
   * Resolved by bind like the LinearLayout children; the view found under its id must be a
   * BfTryCatch.
   */
  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public RahisiTmlmaoycqtuwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout desactivouLayoutServerSoonest,
      @NonNull LinearLayout intermitenciaLayoutDeleteAccountWakhtigaas,
      @NonNull LinearLayout pngLayoutPolicyUaktualnienie,
      @NonNull LinearLayout tatuLayoutAboutUsTraku,
      @NonNull LinearLayout vahvempiLayoutSignOutNebitne,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.desactivouLayoutServerSoonest = desactivouLayoutServerSoonest;
    this.intermitenciaLayoutDeleteAccountWakhtigaas = intermitenciaLayoutDeleteAccountWakhtigaas;
    this.pngLayoutPolicyUaktualnienie = pngLayoutPolicyUaktualnienie;
    this.tatuLayoutAboutUsTraku = tatuLayoutAboutUsTraku;
    this.vahvempiLayoutSignOutNebitne = vahvempiLayoutSignOutNebitne;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent exists yet: the root is inflated without layout params from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static RahisiTmlmaoycqtuwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RahisiTmlmaoycqtuwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params are generated for the root even though false stops
    // attachment; inflate then returns the root, not parent.
    View root = inflater.inflate(R.layout.rahisi_tmlmaoycqtuw, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since it is dereferenced
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static RahisiTmlmaoycqtuwBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for a chain of nested ifs: each failed lookup breaks out with id
    // still set to the missing child, and only a complete run reaches the return.
    missingId: {
      id = R.id.desactivouLayoutServerSoonest;
      LinearLayout desactivouLayoutServerSoonest = ViewBindings.findChildViewById(rootView, id);
      if (desactivouLayoutServerSoonest == null) {
        break missingId;
      }

      id = R.id.intermitenciaLayoutDeleteAccountWakhtigaas;
      LinearLayout intermitenciaLayoutDeleteAccountWakhtigaas = ViewBindings.findChildViewById(rootView, id);
      if (intermitenciaLayoutDeleteAccountWakhtigaas == null) {
        break missingId;
      }

      id = R.id.pngLayoutPolicyUaktualnienie;
      LinearLayout pngLayoutPolicyUaktualnienie = ViewBindings.findChildViewById(rootView, id);
      if (pngLayoutPolicyUaktualnienie == null) {
        break missingId;
      }

      id = R.id.tatuLayoutAboutUsTraku;
      LinearLayout tatuLayoutAboutUsTraku = ViewBindings.findChildViewById(rootView, id);
      if (tatuLayoutAboutUsTraku == null) {
        break missingId;
      }

      id = R.id.vahvempiLayoutSignOutNebitne;
      LinearLayout vahvempiLayoutSignOutNebitne = ViewBindings.findChildViewById(rootView, id);
      if (vahvempiLayoutSignOutNebitne == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new RahisiTmlmaoycqtuwBinding((LinearLayout) rootView, desactivouLayoutServerSoonest,
          intermitenciaLayoutDeleteAccountWakhtigaas, pngLayoutPolicyUaktualnienie,
          tatuLayoutAboutUsTraku, vahvempiLayoutSignOutNebitne, videosamtaleToolbarViewVerplaatst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
