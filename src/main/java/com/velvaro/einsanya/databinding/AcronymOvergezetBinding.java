/*
 * Wraps an already inflated acronym_overgezet view: bind takes the LinearLayout root, finds its
 * RoundedImageView and ImageView children by id and returns them as final fields. The class has
 * only bind to build an instance, so the caller creates the view tree itself and passes its root.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the acronym_overgezet layout.
 */
public final class AcronymOvergezetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView siqnalImgIconPogledaj;

  @NonNull
  public final ImageView uradarImgIconSelectReka;

  public AcronymOvergezetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView siqnalImgIconPogledaj, @NonNull ImageView uradarImgIconSelectReka) {
    this.rootView = rootView;
    this.siqnalImgIconPogledaj = siqnalImgIconPogledaj;
    this.uradarImgIconSelectReka = uradarImgIconSelectReka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static AcronymOvergezetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The rounded image is checked first, so if both children are absent the exception names
      // siqnalImgIconPogledaj.
      id = R.id.siqnalImgIconPogledaj;
      RoundedImageView siqnalImgIconPogledaj = ViewBindings.findChildViewById(rootView, id);
      if (siqnalImgIconPogledaj == null) {
        break missingId;
      }

      id = R.id.uradarImgIconSelectReka;
      ImageView uradarImgIconSelectReka = ViewBindings.findChildViewById(rootView, id);
      if (uradarImgIconSelectReka == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException.
      return new AcronymOvergezetBinding((LinearLayout) rootView, siqnalImgIconPogledaj,
          uradarImgIconSelectReka);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
