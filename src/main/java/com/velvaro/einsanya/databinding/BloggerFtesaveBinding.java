/*
 * Binds the blogger_ftesave layout, a RelativeLayout root with a ProgressBar and an SRecyclerView.
 * Both inflate overloads end in bind, which finds the two children by id in order and returns them
 * as final fields or throws naming the first absent id.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;

/**
 * Binds the blogger_ftesave layout.
 */
public final class BloggerFtesaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SRecyclerView recycler;

  public BloggerFtesaveBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull SRecyclerView recycler) {
    this.rootView = rootView;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloggerFtesaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params are applied, and the root stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloggerFtesaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the root is added below, and
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.blogger_ftesave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static BloggerFtesaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked before the recycler, so it is the one named if both are
      // absent.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      SRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new BloggerFtesaveBinding((RelativeLayout) rootView, progress, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
