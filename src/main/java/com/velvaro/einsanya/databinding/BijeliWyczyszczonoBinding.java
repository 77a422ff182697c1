/*
 * Holds final references to eleven views of the bijeli_wyczyszczono layout, the first being its
 * FrameLayout root, all handed to the constructor by the caller. Nothing here looks views up or
 * verifies them.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the bijeli_wyczyszczono layout (callers look the views up and pass them in).
 */
public final class BijeliWyczyszczonoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final RoundedImageView d;

  @NonNull
  public final BfLongClickEvent e;

  @NonNull
  public final BfLongClickEvent f;

  @NonNull
  public final TextView g;

  @NonNull
  public final SRecyclerView h;

  @NonNull
  public final BfLongClickEvent i;

  @NonNull
  public final BfLongClickEvent j;

  @NonNull
  public final BfLongClickEvent k;

  /**
   * Many arguments share a type (three TextView, five BfLongClickEvent), so swapped arguments of
   * the same type still compile; the order must follow the parameter list.
   */
  public BijeliWyczyszczonoBinding(@NonNull FrameLayout a, @NonNull TextView b, @NonNull TextView c,
      @NonNull RoundedImageView d, @NonNull BfLongClickEvent e, @NonNull BfLongClickEvent f,
      @NonNull TextView g, @NonNull SRecyclerView h, @NonNull BfLongClickEvent i,
      @NonNull BfLongClickEvent j, @NonNull BfLongClickEvent k) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given as the first constructor argument.
    return a;
  }
}
