/*
 * Holds a FrameLayout root and an SRecyclerView, both supplied by the caller; getRoot returns the
 * FrameLayout, and nothing here inflates or looks up views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;

public final class PodpornaStarcieBinding implements ViewBinding {

  public final FrameLayout rootFrame;
  public final SRecyclerView recyclerList;

  public PodpornaStarcieBinding(FrameLayout rootFrame, SRecyclerView recyclerList) {
    this.rootFrame = rootFrame;
    this.recyclerList = recyclerList;
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }
}
