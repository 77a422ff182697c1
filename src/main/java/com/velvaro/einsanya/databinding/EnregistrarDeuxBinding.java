/*
 * Inflates or binds a LinearLayout-rooted layout with nine children (three image views, a
 * BfLongClickEvent view, a RelativeLayout and four TextViews), each kept as a final field. inflate
 * creates the tree using the parent's layout parameters and then calls bind, which searches the
 * children in a set order and throws if any is absent. A binding returned by these factories
 * therefore has all nine fields set to views from the same tree.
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
 * Binds the enregistrar_deux layout.
 */
public final class EnregistrarDeuxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeFlag;

  @NonNull
  public final BfLongClickEvent ivLevel;

  @NonNull
  public final ImageView ivRemoveGallery;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlRootCover;

  @NonNull
  public final TextView tvAddUpTime;

  @NonNull
  public final TextView tvAgreeCount;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers that use this constructor directly skip bind's lookups. The stored views are then
   * whatever is passed, in positional order.
   */
  public EnregistrarDeuxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreeFlag,
      @NonNull BfLongClickEvent ivLevel, @NonNull ImageView ivRemoveGallery,
      @NonNull ImageView ivUserAvatar, @NonNull RelativeLayout rlRootCover,
      @NonNull TextView tvAddUpTime, @NonNull TextView tvAgreeCount, @NonNull TextView tvClubName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgreeFlag = ivAgreeFlag;
    this.ivLevel = ivLevel;
    this.ivRemoveGallery = ivRemoveGallery;
    this.ivUserAvatar = ivUserAvatar;
    this.rlRootCover = rlRootCover;
    this.tvAddUpTime = tvAddUpTime;
    this.tvAgreeCount = tvAgreeCount;
    this.tvClubName = tvClubName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnregistrarDeuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The view is added with addView after
    // inflation, so bind receives this layout's root and not parent.
    View root = inflater.inflate(R.layout.enregistrar_deux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EnregistrarDeuxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through ivAgreeFlag, ivLevel, ivRemoveGallery, ivUserAvatar and rlRootCover,
    // then the four text views. For example, a tree missing both tvAddUpTime and tvTitle stops at
    // tvAddUpTime, the sixth lookup, so only R.id.tvAddUpTime is reported.
    missingId: {
      id = R.id.ivAgreeFlag;
      ImageView ivAgreeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeFlag == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      // ivLevel is typed BfLongClickEvent, so a view with that id of any other class throws
      // ClassCastException here.
      BfLongClickEvent ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivRemoveGallery;
      ImageView ivRemoveGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveGallery == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rlRootCover;
      RelativeLayout rlRootCover = ViewBindings.findChildViewById(rootView, id);
      if (rlRootCover == null) {
        break missingId;
      }

      id = R.id.tvAddUpTime;
      TextView tvAddUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUpTime == null) {
        break missingId;
      }

      id = R.id.tvAgreeCount;
      TextView tvAgreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeCount == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails at this cast after all nine
      // lookups succeeded.
      return new EnregistrarDeuxBinding((LinearLayout) rootView, ivAgreeFlag, ivLevel,
          ivRemoveGallery, ivUserAvatar, rlRootCover, tvAddUpTime, tvAgreeCount, tvClubName,
          tvTitle);
    }
    // Runs only after a break. The message carries the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
