/*
 * Inflates the neq_bdboy layout and gathers eight of its child views, with a LinearLayout root,
 * into final fields. Either inflate overload builds the hierarchy, attaches it to the parent if
 * asked, and passes it to bind. bind searches for each child by id in declaration order and calls
 * the constructor only after all eight are found. The first failed lookup throws at once, so bind
 * never returns a binding with a view left out.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.alarm.BfTryCatch;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the neq_bdboy layout.
 */
public final class NeqBdboyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dinlenmeTvLevelUpAtrasarse;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final RecyclerView gibiInterestsRecyclerMood;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final BfLongClickEvent massetilstandImgGradeNotiser;

  @NonNull
  public final TextView reaniciuTvGradeValueBarmaq;

  @NonNull
  public final ViewPager2 spojiViewPagerVipcenterPerdem;

  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public NeqBdboyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dinlenmeTvLevelUpAtrasarse,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull RecyclerView gibiInterestsRecyclerMood, @NonNull TextView isteklerTvNamePenyata,
      @NonNull BfLongClickEvent massetilstandImgGradeNotiser,
      @NonNull TextView reaniciuTvGradeValueBarmaq,
      @NonNull ViewPager2 spojiViewPagerVipcenterPerdem,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.dinlenmeTvLevelUpAtrasarse = dinlenmeTvLevelUpAtrasarse;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.gibiInterestsRecyclerMood = gibiInterestsRecyclerMood;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.massetilstandImgGradeNotiser = massetilstandImgGradeNotiser;
    this.reaniciuTvGradeValueBarmaq = reaniciuTvGradeValueBarmaq;
    this.spojiViewPagerVipcenterPerdem = spojiViewPagerVipcenterPerdem;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeqBdboyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params are not generated from any
    // parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeqBdboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only so the inflater can create fitting layout params for
    // the root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.neq_bdboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static NeqBdboyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that came
    // back null.
    int id;
    // Every break jumps past the remaining lookups and the constructor to the error code below.
    // For example, if the RecyclerView is absent, the first two lookups succeed, the third breaks,
    // and the last five never run.
    missingId: {
      id = R.id.dinlenmeTvLevelUpAtrasarse;
      // findChildViewById searches beneath the root and returns null when no view has the id. The
      // result is cast to TextView on assignment, so a view with this id but another class throws
      // ClassCastException instead.
      TextView dinlenmeTvLevelUpAtrasarse = ViewBindings.findChildViewById(rootView, id);
      if (dinlenmeTvLevelUpAtrasarse == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.gibiInterestsRecyclerMood;
      RecyclerView gibiInterestsRecyclerMood = ViewBindings.findChildViewById(rootView, id);
      if (gibiInterestsRecyclerMood == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.massetilstandImgGradeNotiser;
      BfLongClickEvent massetilstandImgGradeNotiser = ViewBindings.findChildViewById(rootView, id);
      if (massetilstandImgGradeNotiser == null) {
        break missingId;
      }

      id = R.id.reaniciuTvGradeValueBarmaq;
      TextView reaniciuTvGradeValueBarmaq = ViewBindings.findChildViewById(rootView, id);
      if (reaniciuTvGradeValueBarmaq == null) {
        break missingId;
      }

      id = R.id.spojiViewPagerVipcenterPerdem;
      ViewPager2 spojiViewPagerVipcenterPerdem = ViewBindings.findChildViewById(rootView, id);
      if (spojiViewPagerVipcenterPerdem == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new NeqBdboyBinding((LinearLayout) rootView, dinlenmeTvLevelUpAtrasarse,
          erenImgAvatarUnpredictable, gibiInterestsRecyclerMood, isteklerTvNamePenyata,
          massetilstandImgGradeNotiser, reaniciuTvGradeValueBarmaq, spojiViewPagerVipcenterPerdem,
          videosamtaleToolbarViewVerplaatst);
    }
    // getResourceName returns the full name in package:type/entry form, so an absent RecyclerView
    // yields a message ending in id/gibiInterestsRecyclerMood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
