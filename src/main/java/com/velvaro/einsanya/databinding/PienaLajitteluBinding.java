/*
 * Inflates the piena_lajittelu layout and binds its LinearLayout root with six required children:
 * an ImageView, three TextViews, a view of type BfLongClickEvent and a nested LinearLayout.
 * inflate builds the tree and hands its root to bind. bind searches below that root and checks
 * each id in a fixed order, then either returns a fully populated binding or throws, naming the
 * first absent view.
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
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the piena_lajittelu layout.
 */
public final class PienaLajitteluBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bilmeyeceklerImgMountVerilib;

  @NonNull
  public final TextView boostTvShowOffProper;

  @NonNull
  public final TextView glavnaTvMountNameGetirilebilir;

  @NonNull
  public final BfLongClickEvent kateImgShowOffEsportatzen;

  /**
   * A LinearLayout nested under the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout musikLayoutTimeEum;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  public PienaLajitteluBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bilmeyeceklerImgMountVerilib, @NonNull TextView boostTvShowOffProper,
      @NonNull TextView glavnaTvMountNameGetirilebilir,
      @NonNull BfLongClickEvent kateImgShowOffEsportatzen, @NonNull LinearLayout musikLayoutTimeEum,
      @NonNull TextView opdateringerTvTimeZapamtite) {
    this.rootView = rootView;
    this.bilmeyeceklerImgMountVerilib = bilmeyeceklerImgMountVerilib;
    this.boostTvShowOffProper = boostTvShowOffProper;
    this.glavnaTvMountNameGetirilebilir = glavnaTvMountNameGetirilebilir;
    this.kateImgShowOffEsportatzen = kateImgShowOffEsportatzen;
    this.musikLayoutTimeEum = musikLayoutTimeEum;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PienaLajitteluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, not parent; parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.piena_lajittelu, parent, false);
    // With this flag true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PienaLajitteluBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block with id left at the failing view's id, so the
    // constructor below runs only when all six were found.
    missingId: {
      id = R.id.bilmeyeceklerImgMountVerilib;
      ImageView bilmeyeceklerImgMountVerilib = ViewBindings.findChildViewById(rootView, id);
      if (bilmeyeceklerImgMountVerilib == null) {
        break missingId;
      }

      id = R.id.boostTvShowOffProper;
      TextView boostTvShowOffProper = ViewBindings.findChildViewById(rootView, id);
      if (boostTvShowOffProper == null) {
        break missingId;
      }

      id = R.id.glavnaTvMountNameGetirilebilir;
      TextView glavnaTvMountNameGetirilebilir = ViewBindings.findChildViewById(rootView, id);
      if (glavnaTvMountNameGetirilebilir == null) {
        break missingId;
      }

      id = R.id.kateImgShowOffEsportatzen;
      BfLongClickEvent kateImgShowOffEsportatzen = ViewBindings.findChildViewById(rootView, id);
      if (kateImgShowOffEsportatzen == null) {
        break missingId;
      }

      id = R.id.musikLayoutTimeEum;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // this id must be on a child even though rootView is also a LinearLayout.
      LinearLayout musikLayoutTimeEum = ViewBindings.findChildViewById(rootView, id);
      if (musikLayoutTimeEum == null) {
        break missingId;
      }

      id = R.id.opdateringerTvTimeZapamtite;
      TextView opdateringerTvTimeZapamtite = ViewBindings.findChildViewById(rootView, id);
      if (opdateringerTvTimeZapamtite == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new PienaLajitteluBinding((LinearLayout) rootView, bilmeyeceklerImgMountVerilib,
          boostTvShowOffProper, glavnaTvMountNameGetirilebilir, kateImgShowOffEsportatzen,
          musikLayoutTimeEum, opdateringerTvTimeZapamtite);
    }
    // Example: with the first three children present and kateImgShowOffEsportatzen absent, id is
    // R.id.kateImgShowOffEsportatzen and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
