/*
 * Keeps a LinearLayout root and five views of one layout: two TextViews, a RoundedImageView, a
 * BfLongClickEvent and an ImageView. Instances come only from the constructor, and getRoot returns
 * the root it was given.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the foreshadow_nok layout (callers look the views up and pass them in).
 */
public final class ForeshadowNokBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final BfLongClickEvent levelView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView giftImage;

  /**
   * countText and nameText share the TextView type, so swapping those two arguments still
   * compiles; the parameter order is the only guard.
   */
  public ForeshadowNokBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull RoundedImageView avatarImage, @NonNull BfLongClickEvent levelView,
      @NonNull TextView nameText, @NonNull ImageView giftImage) {
    this.rootView = rootView;
    this.countText = countText;
    this.avatarImage = avatarImage;
    this.levelView = levelView;
    this.nameText = nameText;
    this.giftImage = giftImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
