package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;

/**
 * Same fields as PodpornaStarcieBinding: a FrameLayout root returned by getRoot and an
 * SRecyclerView list.
 */
public final class TextingFotosunuBinding implements ViewBinding {

  public final FrameLayout rootFrame;
  public final SRecyclerView recyclerList;

  public TextingFotosunuBinding(FrameLayout rootFrame, SRecyclerView recyclerList) {
    this.rootFrame = rootFrame;
    this.recyclerList = recyclerList;
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }
}
