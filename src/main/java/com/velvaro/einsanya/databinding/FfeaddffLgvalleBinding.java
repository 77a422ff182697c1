/*
 * Inflates R.layout.ffeaddff_lgvalle and binds its RelativeLayout root to three children: two of
 * type BfLongClickEvent and one ImageView. inflate creates the tree without attaching, adds it to
 * parent by hand when attachToParent is set, and passes the root to bind. bind finds the children
 * in declared order or throws naming the first one missing.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the ffeaddff_lgvalle layout.
 */
public final class FfeaddffLgvalleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent atidViewBgAatid;

  @NonNull
  public final BfLongClickEvent atidViewCloseAatid;

  @NonNull
  public final ImageView erenImgAvatarUnpredictable;

  public FfeaddffLgvalleBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent atidViewBgAatid, @NonNull BfLongClickEvent atidViewCloseAatid,
      @NonNull ImageView erenImgAvatarUnpredictable) {
    this.rootView = rootView;
    this.atidViewBgAatid = atidViewBgAatid;
    this.atidViewCloseAatid = atidViewCloseAatid;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FfeaddffLgvalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root view itself is returned; parent only contributes layout params.
    View root = inflater.inflate(R.layout.ffeaddff_lgvalle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static FfeaddffLgvalleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atidViewBgAatid;
      BfLongClickEvent atidViewBgAatid = ViewBindings.findChildViewById(rootView, id);
      if (atidViewBgAatid == null) {
        break missingId;
      }

      // Each BfLongClickEvent has its own id and lookup, so both must be present; finding the
      // first says nothing about the second.
      id = R.id.atidViewCloseAatid;
      BfLongClickEvent atidViewCloseAatid = ViewBindings.findChildViewById(rootView, id);
      if (atidViewCloseAatid == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      ImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so bind accepts only a root of that class.
      return new FfeaddffLgvalleBinding((RelativeLayout) rootView, atidViewBgAatid,
          atidViewCloseAatid, erenImgAvatarUnpredictable);
    }
    // If both BfLongClickEvent views exist but the ImageView does not, id is
    // R.id.erenImgAvatarUnpredictable, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
