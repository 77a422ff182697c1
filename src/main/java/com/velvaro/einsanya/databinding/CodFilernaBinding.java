/*
 * Holds direct references to the views of one screen: a LinearLayout root, search and clear
 * controls of type BfLongClickEvent, a notify area with a message-count text, a TabLayout and a
 * ViewPager. The constructor is the only way to build one, and nothing here looks views up, so
 * callers must find each view first and pass them in order.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the cod_filerna layout (callers look the views up and pass them in).
 */
public final class CodFilernaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent layoutSearch;

  @NonNull
  public final RelativeLayout layoutNotify;

  @NonNull
  public final BfLongClickEvent layoutClear;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout layoutNotifyMsgNumber;

  @NonNull
  public final TextView tvNotifyMsgNumber;

  @NonNull
  public final ViewPager viewPager;

  public CodFilernaBinding(@NonNull LinearLayout rootView, @NonNull BfLongClickEvent layoutSearch,
      @NonNull RelativeLayout layoutNotify, @NonNull BfLongClickEvent layoutClear,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout layoutNotifyMsgNumber,
      @NonNull TextView tvNotifyMsgNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.layoutNotify = layoutNotify;
    this.layoutClear = layoutClear;
    this.tabLayout = tabLayout;
    this.layoutNotifyMsgNumber = layoutNotifyMsgNumber;
    this.tvNotifyMsgNumber = tvNotifyMsgNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
