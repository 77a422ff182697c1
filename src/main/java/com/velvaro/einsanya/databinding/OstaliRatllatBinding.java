/*
 * Holds a FrameLayout root and a RecyclerView, both supplied by the caller; getRoot returns the
 * FrameLayout, and nothing here inflates or looks up views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class OstaliRatllatBinding implements ViewBinding {

  public final FrameLayout rootFrame;
  public final RecyclerView recyclerList;

  public OstaliRatllatBinding(FrameLayout rootFrame, RecyclerView recyclerList) {
    this.rootFrame = rootFrame;
    this.recyclerList = recyclerList;
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }
}
