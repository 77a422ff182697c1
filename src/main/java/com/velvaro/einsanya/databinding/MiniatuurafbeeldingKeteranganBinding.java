/*
 * Wraps six views the caller has already located, with a LinearLayout root that getRoot hands out.
 * The constructor only stores them and does no inflation or lookup, so matching each argument to
 * the right view is up to the caller.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import com.velvaro.einsanya.jackson.webbrowser.BfUnsynchronizedOverridesSynchronized;

/**
 * Binds the miniatuurafbeelding_keterangan layout (callers look the views up and pass them in).
 */
public final class MiniatuurafbeeldingKeteranganBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent b;

  @NonNull
  public final BfLongClickEvent c;

  @NonNull
  public final TextView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final BfUnsynchronizedOverridesSynchronized f;

  public MiniatuurafbeeldingKeteranganBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent b, @NonNull BfLongClickEvent c, @NonNull TextView d,
      @NonNull RecyclerView e, @NonNull BfUnsynchronizedOverridesSynchronized f) {
    // Arguments are stored by position, so swapping the two BfLongClickEvent arguments b and c
    // still compiles but binds each field to the other view.
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
