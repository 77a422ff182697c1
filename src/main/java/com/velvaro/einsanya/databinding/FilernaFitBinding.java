package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the filerna_fit layout (callers look the views up and pass them in).
 */
public final class FilernaFitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FilernaFitBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
