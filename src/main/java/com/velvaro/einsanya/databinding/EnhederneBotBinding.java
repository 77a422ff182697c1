/*
 * Holds a RelativeLayout root, a ProgressBar, an SRecyclerView and a plain RecyclerView, all
 * handed in by the caller. There is no inflate or bind here, so building one requires finding the
 * views first.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;

/**
 * Binds the enhederne_bot layout (callers look the views up and pass them in).
 */
public final class EnhederneBotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final SRecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final RecyclerView telefonunlaRecyclerLabelOminaisuudesta;

  /**
   * The arguments are stored with no null check or type test beyond the declared parameter types.
   * getRoot returns rootView exactly as given.
   */
  public EnhederneBotBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull SRecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull RecyclerView telefonunlaRecyclerLabelOminaisuudesta) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.telefonunlaRecyclerLabelOminaisuudesta = telefonunlaRecyclerLabelOminaisuudesta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
