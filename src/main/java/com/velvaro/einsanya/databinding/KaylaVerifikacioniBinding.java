/*
 * Wraps the kayla_verifikacioni layout, exposing two TextView children and a RoundedImageView from
 * the roundedimageview library under a LinearLayout root. inflate builds the tree from the layout
 * resource, optionally adds it to parent, and hands its root to bind. bind resolves the three
 * children in order and either returns a complete binding or throws for the first missing one.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the kayla_verifikacioni layout.
 */
public final class KaylaVerifikacioniBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ecanTvDelWillen;

  /**
   * RoundedImageView extends ImageView; the lookup in bind casts to it, so the layout must declare
   * this class or a subclass under that ID.
   */
  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  public KaylaVerifikacioniBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ecanTvDelWillen, @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull TextView isteklerTvNamePenyata) {
    this.rootView = rootView;
    this.ecanTvDelWillen = ecanTvDelWillen;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaylaVerifikacioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.kayla_verifikacioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static KaylaVerifikacioniBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so that the error path can report it.
    int id;
    missingId: {
      id = R.id.ecanTvDelWillen;
      TextView ecanTvDelWillen = ViewBindings.findChildViewById(rootView, id);
      if (ecanTvDelWillen == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, which
      // throws if the layout's top element is of another type.
      return new KaylaVerifikacioniBinding((LinearLayout) rootView, ecanTvDelWillen,
          erenImgAvatarUnpredictable, isteklerTvNamePenyata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
