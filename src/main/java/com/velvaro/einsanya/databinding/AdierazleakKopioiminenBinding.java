/*
 * Gives typed access to the Banner inside the adierazleak_kopioiminen layout, which has a
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * finds the banner by id or throws naming the missing id.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.youth.banner.Banner;

/**
 * Binds the adierazleak_kopioiminen layout.
 */
public final class AdierazleakKopioiminenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner xperiatransfermobileBannerZwitch;

  public AdierazleakKopioiminenBinding(@NonNull LinearLayout rootView,
      @NonNull Banner xperiatransfermobileBannerZwitch) {
    this.rootView = rootView;
    this.xperiatransfermobileBannerZwitch = xperiatransfermobileBannerZwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdierazleakKopioiminenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no parent-based layout params and is
    // not attached anywhere, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdierazleakKopioiminenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adierazleak_kopioiminen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static AdierazleakKopioiminenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xperiatransfermobileBannerZwitch;
      Banner xperiatransfermobileBannerZwitch = ViewBindings.findChildViewById(rootView, id);
      if (xperiatransfermobileBannerZwitch == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new AdierazleakKopioiminenBinding((LinearLayout) rootView,
          xperiatransfermobileBannerZwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
