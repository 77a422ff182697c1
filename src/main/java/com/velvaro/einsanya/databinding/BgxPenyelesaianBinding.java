/*
 * Holds final references to the RelativeLayout root of the bgx_penyelesaian layout, a
 * BfLongClickEvent child and a RecyclerView; getRoot returns the root given to the constructor.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the bgx_penyelesaian layout (callers look the views up and pass them in).
 */
public final class BgxPenyelesaianBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  public BgxPenyelesaianBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev) {
    // Values are stored unchecked; @NonNull is an annotation only, so a null argument shows up
    // later as a NullPointerException at first use.
    this.rootView = rootView;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
