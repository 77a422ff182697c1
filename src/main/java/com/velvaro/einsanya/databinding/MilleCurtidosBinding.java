/*
 * Groups the views of a RelativeLayout-rooted screen: a FrameLayout, a BfLongClickEvent view, a
 * ViewPager2 and an AppCompatEditText, all supplied by the caller. The root is held in rootLayout
 * rather than rootView, and getRoot returns that field.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the mille_curtidos layout (callers look the views up and pass them in).
 */
public final class MilleCurtidosBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final BfLongClickEvent sendButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatEditText messageEdit;

  public MilleCurtidosBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout inputLayout,
      @NonNull BfLongClickEvent sendButton, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatEditText messageEdit) {
    // Each argument is kept by reference in a final field, so changes made through the binding act
    // on the live views.
    this.rootLayout = rootLayout;
    this.inputLayout = inputLayout;
    this.sendButton = sendButton;
    this.viewPager = viewPager;
    this.messageEdit = messageEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
