/*
 * Wraps one inflated layout tree: a RelativeLayout root plus a FrameLayout and an ImageView found
 * under it. inflate builds the tree from R.layout.envia_maksa and passes it to bind. bind looks up
 * both children by id and either builds the instance or throws, naming the first child it could
 * not find.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the envia_maksa layout.
 */
public final class EnviaMaksaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout italRemoteVideoViewModulkod;

  @NonNull
  public final ImageView uniquelyImgBgHapjen;

  public EnviaMaksaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout italRemoteVideoViewModulkod, @NonNull ImageView uniquelyImgBgHapjen) {
    this.rootView = rootView;
    this.italRemoteVideoViewModulkod = italRemoteVideoViewModulkod;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnviaMaksaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than parent.
    // Parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.envia_maksa, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EnviaMaksaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.italRemoteVideoViewModulkod;
      FrameLayout italRemoteVideoViewModulkod = ViewBindings.findChildViewById(rootView, id);
      if (italRemoteVideoViewModulkod == null) {
        break missingId;
      }

      id = R.id.uniquelyImgBgHapjen;
      ImageView uniquelyImgBgHapjen = ViewBindings.findChildViewById(rootView, id);
      if (uniquelyImgBgHapjen == null) {
        break missingId;
      }

      return new EnviaMaksaBinding((RelativeLayout) rootView, italRemoteVideoViewModulkod,
          uniquelyImgBgHapjen);
    }
    // At this point id still holds the id whose lookup failed. For example, it is
    // R.id.uniquelyImgBgHapjen when only the ImageView is absent, so that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
