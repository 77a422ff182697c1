/*
 * Inflates the morgan_privatlivet layout into a given parent and wraps its ConstraintLayout root
 * and progress bar. inflate checks three child ids in a fixed order and keeps only the
 * ProgressBar. It throws a NullPointerException naming the first id it cannot find.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

public final class MorganPrivatlivetBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  public final ProgressBar loadingProgress;

  public MorganPrivatlivetBinding(ConstraintLayout rootLayout, ProgressBar loadingProgress) {
    this.rootLayout = rootLayout;
    this.loadingProgress = loadingProgress;
  }

  public static MorganPrivatlivetBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    View view = inflater.inflate(R.layout.morgan_privatlivet, parent, false);
    // The layout was inflated with attachToParent false and is added here, so the view is always
    // attached to parent, even if a later lookup fails; a null parent throws at this call.
    parent.addView(view);
    int id = R.id.beperkenLoadingAxeitado;
    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
    if (loadingProgress != null) {
      id = R.id.italRemoteVideoViewModulkod;
      // Both FrameLayout ids are only tested for presence, and their views are not stored in the
      // binding.
      if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.otoLocalVideoViewYozuvlar;
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
          return new MorganPrivatlivetBinding((ConstraintLayout) view, loadingProgress);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
