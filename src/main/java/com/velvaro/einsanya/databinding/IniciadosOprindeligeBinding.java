/*
 * Pairs the root RelativeLayout with an SRecyclerView and a BfTryCatch view that the caller
 * supplies; the constructor stores them and getRoot returns the root, with no lookup or check
 * here.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the iniciados_oprindelige layout (callers look the views up and pass them in).
 */
public final class IniciadosOprindeligeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SRecyclerView recyclerView;

  @NonNull
  public final BfTryCatch toolbar;

  /**
   * Nothing validates the arguments, so a null passed in stays in its field until used.
   */
  public IniciadosOprindeligeBinding(@NonNull RelativeLayout rootView,
      @NonNull SRecyclerView recyclerView, @NonNull BfTryCatch toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
