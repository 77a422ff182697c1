/*
 * Inflates the pixelverhouding_hayaan layout and binds its LinearLayout root with seven required
 * children: two ImageViews, four TextViews and one view of type BfLongClickEvent. inflate produces
 * the tree and passes its root to bind, which finds each child below the root and builds the
 * binding only when none is missing.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the pixelverhouding_hayaan layout.
 */
public final class PixelverhoudingHayaanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView counter;

  @NonNull
  public final BfLongClickEvent event;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView status;

  public PixelverhoudingHayaanBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView counter, @NonNull BfLongClickEvent event, @NonNull ImageView giftIcon,
      @NonNull TextView label, @NonNull TextView nickname, @NonNull TextView status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.counter = counter;
    this.event = event;
    this.giftIcon = giftIcon;
    this.label = label;
    this.nickname = nickname;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixelverhoudingHayaanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root rather than parent, which bind
    // needs; parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.pixelverhouding_hayaan, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PixelverhoudingHayaanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the listed order and stop at the first null, so a later missing view is
    // reported only after the earlier ones exist.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.event;
      // Assigning to a BfLongClickEvent local requires the view under R.id.event to be of that
      // type, or a ClassCastException is thrown.
      BfLongClickEvent event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PixelverhoudingHayaanBinding((LinearLayout) rootView, avatar, counter, event,
          giftIcon, label, nickname, status);
    }
    // Example: with avatar and counter present but event absent, id is R.id.event, and its
    // package-qualified name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
