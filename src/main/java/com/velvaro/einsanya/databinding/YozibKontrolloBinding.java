/*
 * Gives typed access to the yozib_kontrollo layout: a RelativeLayout root with two TextViews and
 * one ImageView. inflate inflates the layout and adds it to the parent. It then requires all three
 * children by id before building the binding, and otherwise throws a NullPointerException that
 * names the first missing id.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

public final class YozibKontrolloBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stores ecanTvDelWillen as titleText, fazemosTvSureGjurmim as subtitleText and
   * incompatiblesImgPhotoRazumeli as iconImage.
   */
  public YozibKontrolloBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ecanTvDelWillen, @NonNull TextView fazemosTvSureGjurmim,
      @NonNull ImageView incompatiblesImgPhotoRazumeli) {
    this.rootView = rootView;
    this.titleText = ecanTvDelWillen;
    this.subtitleText = fazemosTvSureGjurmim;
    this.iconImage = incompatiblesImgPhotoRazumeli;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YozibKontrolloBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.yozib_kontrollo, parent, false);
    // Attached before the lookups, so a failed lookup still leaves the inflated view in the
    // parent.
    parent.addView(rootView);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks to the error path with id set to the id that was not found.
    missingId: {
      id = R.id.ecanTvDelWillen;
      TextView ecanTvDelWillen = ViewBindings.findChildViewById(rootView, id);
      if (ecanTvDelWillen == null) {
        break missingId;
      }

      id = R.id.fazemosTvSureGjurmim;
      TextView fazemosTvSureGjurmim = ViewBindings.findChildViewById(rootView, id);
      if (fazemosTvSureGjurmim == null) {
        break missingId;
      }

      id = R.id.incompatiblesImgPhotoRazumeli;
      ImageView incompatiblesImgPhotoRazumeli = ViewBindings.findChildViewById(rootView, id);
      if (incompatiblesImgPhotoRazumeli == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new YozibKontrolloBinding((RelativeLayout) rootView, ecanTvDelWillen,
          fazemosTvSureGjurmim, incompatiblesImgPhotoRazumeli);
    }
    // If, say, fazemosTvSureGjurmim is absent, id still holds that value, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
