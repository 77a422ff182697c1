/*
 * Builds a typed holder for the handeling_anbefalede layout's root LinearLayout and six named
 * children. inflate creates the view tree and hands it to bind. bind looks up each child by ID in
 * a fixed order and either returns a filled instance or throws on the first absent one. The
 * constructor only stores references, so bind is the path that checks the tree, and code calling
 * the constructor directly skips those checks.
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
 * Binds the handeling_anbefalede layout.
 */
public final class HandelingAnbefaledeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final BfLongClickEvent ivLevel;

  @NonNull
  public final BfLongClickEvent ivUserSex;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView rtvBtnAddFollowGet;

  @NonNull
  public final TextView tvLikeName;

  public HandelingAnbefaledeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull BfLongClickEvent ivLevel, @NonNull BfLongClickEvent ivUserSex,
      @NonNull LinearLayout llMain, @NonNull TextView rtvBtnAddFollowGet,
      @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivUserSex = ivUserSex;
    this.llMain = llMain;
    this.rtvBtnAddFollowGet = rtvBtnAddFollowGet;
    this.tvLikeName = tvLikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, with attachment
   * off. When attachToParent is true the root is then added by addView, so parent must be non-null
   * in that case; the returned binding wraps the same root either way.
   */
  @NonNull
  public static HandelingAnbefaledeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handeling_anbefalede, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static HandelingAnbefaledeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the ID tried last.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      BfLongClickEvent ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      BfLongClickEvent ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rtvBtnAddFollowGet;
      TextView rtvBtnAddFollowGet = ViewBindings.findChildViewById(rootView, id);
      if (rtvBtnAddFollowGet == null) {
        break missingId;
      }

      id = R.id.tvLikeName;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new HandelingAnbefaledeBinding((LinearLayout) rootView, ivAvatar, ivLevel, ivUserSex,
          llMain, rtvBtnAddFollowGet, tvLikeName);
    }
    // Reached only through a break. Example: if ivAvatar and ivLevel are found but ivUserSex is
    // not, id is R.id.ivUserSex and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
