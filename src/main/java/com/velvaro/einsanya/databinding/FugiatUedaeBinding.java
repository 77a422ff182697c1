/*
 * Pairs a RelativeLayout root with a single RoundedImageView from one layout. Both are set once in
 * the constructor and never change, and getRoot returns the RelativeLayout, so instances are built
 * only by direct construction.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the fugiat_uedae layout (callers look the views up and pass them in).
 */
public final class FugiatUedaeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  public FugiatUedaeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable) {
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
