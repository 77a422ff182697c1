/*
 * Holds the views of the kedagi_lance layout: a LinearLayout root, a BfLongClickEvent view, a
 * TextView and an appcompat Toolbar. No bind or inflate is defined, so the constructor is the only
 * way to create an instance, and callers must find these views themselves and pass them in. The
 * constructor stores them without any check, and getRoot hands back the root it was given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the kedagi_lance layout (callers look the views up and pass them in).
 */
public final class KedagiLanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final TextView initiativeTvTitlePinezkowych;

  @NonNull
  public final Toolbar pickingToolbarJooksnud;

  public KedagiLanceBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull TextView initiativeTvTitlePinezkowych, @NonNull Toolbar pickingToolbarJooksnud) {
    this.rootView = rootView;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.initiativeTvTitlePinezkowych = initiativeTvTitlePinezkowych;
    this.pickingToolbarJooksnud = pickingToolbarJooksnud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
