/*
 * Holds typed references to one screen's views and is built only through its constructor: a
 * RelativeLayout root, a ProgressBar, a RecyclerView, a WebView and two further RelativeLayouts.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the octaves_empieza layout (callers look the views up and pass them in).
 */
public final class OctavesEmpiezaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final RelativeLayout ficherosLayoutWebPhasebeam;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final RelativeLayout mugikorraLayoutGameListItal;

  @NonNull
  public final WebView webView;

  /**
   * Three parameters share the RelativeLayout type, so passing rootView,
   * ficherosLayoutWebPhasebeam and mugikorraLayoutGameListItal in the wrong order still compiles
   * and only shows up at runtime.
   */
  public OctavesEmpiezaBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull RelativeLayout ficherosLayoutWebPhasebeam,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull RelativeLayout mugikorraLayoutGameListItal, @NonNull WebView webView) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.ficherosLayoutWebPhasebeam = ficherosLayoutWebPhasebeam;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.mugikorraLayoutGameListItal = mugikorraLayoutGameListItal;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to the constructor, typed narrower than ViewBinding's
    // View so callers need no cast.
    return rootView;
  }
}
