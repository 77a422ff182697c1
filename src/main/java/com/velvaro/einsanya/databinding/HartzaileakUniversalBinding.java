/*
 * Creates and checks a typed holder for the hartzaileak_universal layout: a ProgressBar, a
 * TextView and a ViewPager under a RelativeLayout root. Both inflate overloads end in bind. bind
 * finds the three children in order and either builds the instance or throws, naming the first one
 * absent.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvaro.einsanya.R;

/**
 * Binds the hartzaileak_universal layout.
 */
public final class HartzaileakUniversalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  public HartzaileakUniversalBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull TextView pageIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static HartzaileakUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HartzaileakUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachment off so that it only supplies layout params. If
    // attachToParent is true while parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.hartzaileak_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static HartzaileakUniversalBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id set to the child just tried. Example: if
    // loadingView is found and pageIndicator is missing, id is left at R.id.pageIndicator and
    // viewPager is never looked up.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new HartzaileakUniversalBinding((RelativeLayout) rootView, loadingView, pageIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
