/*
 * Holds ten views for the linkami_casfar layout in final fields, with rootLayout as the view
 * getRoot returns. The class builds nothing itself and relies on the caller to supply views from
 * one tree.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the linkami_casfar layout (callers look the views up and pass them in).
 */
public final class LinkamiCasfarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView idText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final BfTryCatch toolbar;

  /**
   * Parameters are matched by position and several share a type: three LinearLayouts, two
   * TextViews and two RelativeLayouts. Swapping same-typed arguments compiles without complaint
   * and binds the wrong view to a field.
   */
  public LinkamiCasfarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout selectLayout, @NonNull EditText nameEdit, @NonNull TextView idText,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout cameraLayout,
      @NonNull LinearLayout imageLayout, @NonNull RelativeLayout avatarLayout,
      @NonNull TextView finishText, @NonNull BfTryCatch toolbar) {
    this.rootLayout = rootLayout;
    this.selectLayout = selectLayout;
    this.nameEdit = nameEdit;
    this.idText = idText;
    this.avatarImage = avatarImage;
    this.cameraLayout = cameraLayout;
    this.imageLayout = imageLayout;
    this.avatarLayout = avatarLayout;
    this.finishText = finishText;
    this.toolbar = toolbar;
  }

  /**
   * Returns rootLayout, not avatarLayout, even though both are RelativeLayouts.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
