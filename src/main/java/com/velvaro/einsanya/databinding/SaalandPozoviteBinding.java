/*
 * Holds a RelativeLayout root and seven of its views, handed over by the caller and kept in final
 * fields; there is no inflation or id lookup.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the saaland_pozovite layout (callers look the views up and pass them in).
 */
public final class SaalandPozoviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final BfLongClickEvent badgeView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final BfLongClickEvent statusBadge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BfLongClickEvent trailingBadge;

  /**
   * A second RelativeLayout kept apart from rootLayout; getRoot returns rootLayout, not this one.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  /**
   * Three BfLongClickEvent parameters sit at different positions, so passing them in the wrong
   * order still compiles and fills the wrong fields.
   */
  public SaalandPozoviteBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView rankText,
      @NonNull BfLongClickEvent badgeView, @NonNull RoundedImageView avatarImage,
      @NonNull BfLongClickEvent statusBadge, @NonNull TextView nameText,
      @NonNull BfLongClickEvent trailingBadge, @NonNull RelativeLayout backgroundLayout) {
    // Fields are assigned in parameter order, with rootLayout first as the value getRoot returns.
    this.rootLayout = rootLayout;
    this.rankText = rankText;
    this.badgeView = badgeView;
    this.avatarImage = avatarImage;
    this.statusBadge = statusBadge;
    this.nameText = nameText;
    this.trailingBadge = trailingBadge;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
