/*
 * Inflates or binds a RelativeLayout-rooted layout with six children of mixed view types, and
 * keeps each as a final field. inflate creates the tree and delegates to bind, which resolves the
 * children one by one and throws on the first missing one. The constructor is therefore reached
 * through these factories only when all six were found. getRoot hands back the same root that bind
 * received.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.jackson.window.alarm.BfClassAliasInfo;
import com.velvaro.einsanya.jackson.window.alarm.BfGeneratedAppGlideModule;
import com.velvaro.einsanya.jackson.window.alarm.BfLayoutPositions;
import com.velvaro.einsanya.jackson.window.alarm.BfPnpDataSet;

/**
 * Binds the depuratzione_verde layout.
 */
public final class DepuratzioneVerdeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfGeneratedAppGlideModule b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final BfLayoutPositions d;

  @NonNull
  public final BfClassAliasInfo e;

  @NonNull
  public final BfPnpDataSet f;

  @NonNull
  public final AppCompatEditText g;

  public DepuratzioneVerdeBinding(@NonNull RelativeLayout rootView,
      @NonNull BfGeneratedAppGlideModule b, @NonNull FrameLayout c, @NonNull BfLayoutPositions d,
      @NonNull BfClassAliasInfo e, @NonNull BfPnpDataSet f, @NonNull AppCompatEditText g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepuratzioneVerdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters; attaching is done by hand below.
    // Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.depuratzione_verde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static DepuratzioneVerdeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order and stop at the first absent child. For example, if b and c are
    // found but d is not, id is R.id.d when the block exits. e, f and g are never searched, and
    // the message names R.id.d.
    missingId: {
      id = R.id.b;
      // findChildViewById takes its return type from the variable. A child that has this id but a
      // different view class throws ClassCastException here, not the missing-view exception.
      BfGeneratedAppGlideModule b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      BfLayoutPositions d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      BfClassAliasInfo e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      BfPnpDataSet f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatEditText g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and happens only after all six lookups
      // succeeded.
      return new DepuratzioneVerdeBinding((RelativeLayout) rootView, b, c, d, e, f, g);
    }
    // getResourceName expands the saved id into its full package:type/entry name; it runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
