/*
 * Holds a RelativeLayout root, an SVGAImageView and a BfDetailsPresenter view, all supplied
 * through the constructor, since nothing here inflates or finds views. The references are final,
 * so a binding refers to the same three views for its whole life.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfDetailsPresenter;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfProjectionDecoder;

/**
 * Binds the eksisterer_dowiedz layout (callers look the views up and pass them in).
 */
public final class EksistererDowiedzBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView bandageAvgImagePoption;

  @NonNull
  public final BfDetailsPresenter jednaloLiveGiftItemViewMobilnu;

  public EksistererDowiedzBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView bandageAvgImagePoption,
      @NonNull BfDetailsPresenter jednaloLiveGiftItemViewMobilnu) {
    this.rootView = rootView;
    this.bandageAvgImagePoption = bandageAvgImagePoption;
    this.jednaloLiveGiftItemViewMobilnu = jednaloLiveGiftItemViewMobilnu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
