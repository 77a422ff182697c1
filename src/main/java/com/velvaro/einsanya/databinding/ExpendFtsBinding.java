/*
 * Inflates R.layout.expend_fts and binds its LinearLayout root to seven children found by id: two
 * SVGAImageViews, a TabLayout, two plain Views, a ViewPager and a BfLongClickEvent. Both inflate
 * overloads end in bind. bind looks the children up in field order b through h and either builds
 * the instance or throws naming the first absent child.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the expend_fts layout.
 */
public final class ExpendFtsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SVGAImageView b;

  @NonNull
  public final TabLayout c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final ViewPager f;

  @NonNull
  public final BfLongClickEvent g;

  @NonNull
  public final SVGAImageView h;

  public ExpendFtsBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView b,
      @NonNull TabLayout c, @NonNull View d, @NonNull View e, @NonNull ViewPager f,
      @NonNull BfLongClickEvent g, @NonNull SVGAImageView h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendFtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is free to be added anywhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendFtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expend_fts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ExpendFtsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // set to the id just tried. Reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.b;
      SVGAImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TabLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      // d and e are declared as plain View, so any view class under those ids is accepted; only
      // their presence is checked.
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ViewPager f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      BfLongClickEvent g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      SVGAImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // even after every child was found.
      return new ExpendFtsBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
