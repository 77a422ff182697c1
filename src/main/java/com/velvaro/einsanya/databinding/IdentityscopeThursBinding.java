/*
 * Builds a typed holder for the identityscope_thurs layout: a RelativeLayout root and four
 * children found by ID. Both inflate overloads feed bind, which checks that every child exists
 * before calling the constructor. The constructor also fills a, b and d with the same objects as
 * rootView, convitesImgSelectNombor and imgCover, so code can reach each of those through either
 * name.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the identityscope_thurs layout.
 */
public final class IdentityscopeThursBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent convitesImgSelectNombor;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final BfLongClickEvent b;

  @NonNull
  public final ImageView d;

  public IdentityscopeThursBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent convitesImgSelectNombor, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutVideo, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.convitesImgSelectNombor = convitesImgSelectNombor;
    this.imgCover = imgCover;
    this.layoutVideo = layoutVideo;
    this.tvVideoTime = tvVideoTime;
    // These three are copied from the arguments, not looked up, so they always match the fields
    // set just above. No second name exists for layoutVideo or tvVideoTime.
    this.a = rootView;
    this.b = convitesImgSelectNombor;
    this.d = imgCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent's layout params, without attaching: the list that owns parent adds the row.
   */
  @NonNull
  public static IdentityscopeThursBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives the same result as calling the three-argument overload with attachToParent false.
    return bind(inflater.inflate(R.layout.identityscope_thurs, parent, false));
  }

  @NonNull
  public static IdentityscopeThursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.identityscope_thurs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static IdentityscopeThursBinding bind(@NonNull View rootView) {
    int id;
    // Example: if convitesImgSelectNombor and imgCover are found but layoutVideo is not, the break
    // leaves id at R.id.layoutVideo and tvVideoTime is never looked up.
    missingId: {
      id = R.id.convitesImgSelectNombor;
      BfLongClickEvent convitesImgSelectNombor = ViewBindings.findChildViewById(rootView, id);
      if (convitesImgSelectNombor == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The a, b and d fields are filled inside
      // the constructor, so bind needs no extra step for them.
      return new IdentityscopeThursBinding((RelativeLayout) rootView, convitesImgSelectNombor,
          imgCover, layoutVideo, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
