/*
 * Holds one reference to each view of a LinearLayout-rooted layout: a ProgressBar, a
 * BfLongClickEvent view, an SRecyclerView and a TextView. Nothing here inflates the layout or
 * searches it, so the caller must find each view and pass it to the constructor. getRoot then
 * hands back the root for attaching.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the mezuetarako_ligado layout (callers look the views up and pass them in).
 */
public final class MezuetarakoLigadoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final SRecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final TextView zabavenTvSendAlternatif;

  public MezuetarakoLigadoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull SRecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull TextView zabavenTvSendAlternatif) {
    // The fields are final and set only here, so a binding keeps the same view instances for its
    // whole life. The @NonNull marks are not checked at runtime, so a null argument is stored as
    // given.
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.zabavenTvSendAlternatif = zabavenTvSendAlternatif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
