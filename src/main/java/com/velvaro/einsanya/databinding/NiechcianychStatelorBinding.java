/*
 * Holds a RelativeLayout root with two TextViews and an ImageView, all provided by the caller, and
 * returns the root through getRoot.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the niechcianych_statelor layout (callers look the views up and pass them in).
 */
public final class NiechcianychStatelorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView logoImage;

  public NiechcianychStatelorBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull ImageView logoImage) {
    // The references are kept as given, so the binding offers no lookup or null check of its own.
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.timeText = timeText;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
