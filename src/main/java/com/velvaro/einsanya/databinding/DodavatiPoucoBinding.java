/*
 * Keeps a RelativeLayout root, an inner RelativeLayout and an ImageView, all passed to the
 * constructor by the caller, which stores them without checks.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the dodavati_pouco layout (callers look the views up and pass them in).
 */
public final class DodavatiPoucoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The first two parameters share the RelativeLayout type, and getRoot returns only the first, so
   * argument order matters.
   */
  public DodavatiPoucoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
