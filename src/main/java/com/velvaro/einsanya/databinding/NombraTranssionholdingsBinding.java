/*
 * Keeps references to a BfLongClickEvent view, a RecyclerView and a TextView beneath a
 * LinearLayout root, all found by the caller beforehand. It has no inflate or bind method, so
 * building it is purely a constructor call.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the nombra_transsionholdings layout (callers look the views up and pass them in).
 */
public final class NombraTranssionholdingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final RecyclerView grupiliigeReportListMarkazi;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  public NombraTranssionholdingsBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull RecyclerView grupiliigeReportListMarkazi,
      @NonNull TextView memorizzareTvConfirmDuzulako) {
    // Each view is stored once in a final field; the binding never swaps a view after
    // construction.
    this.rootView = rootView;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.grupiliigeReportListMarkazi = grupiliigeReportListMarkazi;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
