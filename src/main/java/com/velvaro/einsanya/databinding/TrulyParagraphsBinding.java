/*
 * Keeps a LinearLayout root and four of its child views in final fields and returns the root from
 * getRoot. There is no inflate or bind method, so the caller must find each view and pass it to
 * the constructor, which stores them without checks.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the truly_paragraphs layout (callers look the views up and pass them in).
 */
public final class TrulyParagraphsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BfLongClickEvent backButton;

  @NonNull
  public final SRecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  public TrulyParagraphsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull BfLongClickEvent backButton, @NonNull SRecyclerView recyclerView,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
