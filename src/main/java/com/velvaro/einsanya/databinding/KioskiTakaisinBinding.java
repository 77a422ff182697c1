/*
 * Holds the RelativeLayout root of the kioski_takaisin layout plus an SVGAImageView and a
 * BfDetailsPresenter view. With no bind or inflate, instances come only from the constructor,
 * which stores the caller's views without checking them.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfDetailsPresenter;

/**
 * Binds the kioski_takaisin layout (callers look the views up and pass them in).
 */
public final class KioskiTakaisinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView b;

  @NonNull
  public final BfDetailsPresenter c;

  public KioskiTakaisinBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView b,
      @NonNull BfDetailsPresenter c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
