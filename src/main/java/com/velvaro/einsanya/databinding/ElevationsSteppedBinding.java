/*
 * Inflates or binds a LinearLayout-rooted layout with nine children (text views, image views,
 * BfLongClickEvent views and a RelativeLayout) and exposes each as a final field. inflate builds
 * the tree and passes it to bind, which resolves the children in a fixed order and throws on the
 * first absent one. Through either factory, the constructor runs only when all nine were found.
 * bind alone serves a tree that was already inflated elsewhere.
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
 * Binds the elevations_stepped layout.
 */
public final class ElevationsSteppedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brazilTvRankingMuudetud;

  @NonNull
  public final BfLongClickEvent casaImgAvatarFrameKausutaja;

  @NonNull
  public final ImageView erenImgAvatarUnpredictable;

  @NonNull
  public final BfLongClickEvent hanapinImgRankingFrmmixcfginfoe;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView lrvkotdxpTvAgeViewable;

  @NonNull
  public final BfLongClickEvent massetilstandImgGradeNotiser;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ImageView verifikuesImgVipPersoane;

  /**
   * The constructor is public and unchecked. A caller using it directly skips bind's lookups and
   * can pass any views, even ones from another layout.
   */
  public ElevationsSteppedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brazilTvRankingMuudetud,
      @NonNull BfLongClickEvent casaImgAvatarFrameKausutaja,
      @NonNull ImageView erenImgAvatarUnpredictable,
      @NonNull BfLongClickEvent hanapinImgRankingFrmmixcfginfoe,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView lrvkotdxpTvAgeViewable,
      @NonNull BfLongClickEvent massetilstandImgGradeNotiser, @NonNull RelativeLayout rlItem,
      @NonNull ImageView verifikuesImgVipPersoane) {
    this.rootView = rootView;
    this.brazilTvRankingMuudetud = brazilTvRankingMuudetud;
    this.casaImgAvatarFrameKausutaja = casaImgAvatarFrameKausutaja;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.hanapinImgRankingFrmmixcfginfoe = hanapinImgRankingFrmmixcfginfoe;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.lrvkotdxpTvAgeViewable = lrvkotdxpTvAgeViewable;
    this.massetilstandImgGradeNotiser = massetilstandImgGradeNotiser;
    this.rlItem = rlItem;
    this.verifikuesImgVipPersoane = verifikuesImgVipPersoane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevationsSteppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If inflate attached the view itself, it would return parent rather than the new root.
    // Inflating with attach false and adding afterwards keeps bind working on this layout's root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.elevations_stepped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ElevationsSteppedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the exception names the
    // child that stopped the sequence. For example, a layout lacking only rlItem passes seven
    // lookups and fails on the eighth, naming R.id.rlItem. verifikuesImgVipPersoane is then never
    // searched.
    missingId: {
      id = R.id.brazilTvRankingMuudetud;
      TextView brazilTvRankingMuudetud = ViewBindings.findChildViewById(rootView, id);
      if (brazilTvRankingMuudetud == null) {
        break missingId;
      }

      id = R.id.casaImgAvatarFrameKausutaja;
      // A child with this id whose class is not BfLongClickEvent throws ClassCastException at this
      // assignment, not the missing-view exception below.
      BfLongClickEvent casaImgAvatarFrameKausutaja = ViewBindings.findChildViewById(rootView, id);
      if (casaImgAvatarFrameKausutaja == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      ImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.hanapinImgRankingFrmmixcfginfoe;
      BfLongClickEvent hanapinImgRankingFrmmixcfginfoe = ViewBindings.findChildViewById(rootView, id);
      if (hanapinImgRankingFrmmixcfginfoe == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.lrvkotdxpTvAgeViewable;
      TextView lrvkotdxpTvAgeViewable = ViewBindings.findChildViewById(rootView, id);
      if (lrvkotdxpTvAgeViewable == null) {
        break missingId;
      }

      id = R.id.massetilstandImgGradeNotiser;
      BfLongClickEvent massetilstandImgGradeNotiser = ViewBindings.findChildViewById(rootView, id);
      if (massetilstandImgGradeNotiser == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.verifikuesImgVipPersoane;
      ImageView verifikuesImgVipPersoane = ViewBindings.findChildViewById(rootView, id);
      if (verifikuesImgVipPersoane == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout. It is tested last, after all nine
      // lookups have succeeded.
      return new ElevationsSteppedBinding((LinearLayout) rootView, brazilTvRankingMuudetud,
          casaImgAvatarFrameKausutaja, erenImgAvatarUnpredictable, hanapinImgRankingFrmmixcfginfoe,
          isteklerTvNamePenyata, lrvkotdxpTvAgeViewable, massetilstandImgGradeNotiser, rlItem,
          verifikuesImgVipPersoane);
    }
    // Reached only through a break. getResourceName expands id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
