/*
 * Holds typed references to the eight required children of the abandona_layer layout under a
 * LinearLayout root, so callers reach them as fields instead of repeated lookups. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind finds each child by id
 * in a fixed order and either returns a filled binding or throws. The fields are final and set
 * once in the constructor.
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
 * Binds the abandona_layer layout.
 */
public final class AbandonaLayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final BfLongClickEvent primary;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translateButton;

  @NonNull
  public final ImageView vipIcon;

  public AbandonaLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout background, @NonNull ImageView badge, @NonNull ImageView giftIcon,
      @NonNull BfLongClickEvent primary, @NonNull TextView text, @NonNull TextView translateButton,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.badge = badge;
    this.giftIcon = giftIcon;
    this.primary = primary;
    this.text = text;
    this.translateButton = translateButton;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbandonaLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root's layout params can be made for
    // that parent without attaching it yet; attaching is done below by hand. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.abandona_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static AbandonaLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order avatar, background, badge, giftIcon, the text view, primary,
      // translateButton, vipIcon; if several views are absent, only the earliest in this order is
      // named in the exception.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // The text field is filled from the view with id ladiaciTvChatEstates, not from an id named
      // text.
      id = R.id.ladiaciTvChatEstates;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.primary;
      BfLongClickEvent primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.translateButton;
      TextView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new AbandonaLayerBinding((LinearLayout) rootView, avatar, background, badge, giftIcon,
          primary, text, translateButton, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
