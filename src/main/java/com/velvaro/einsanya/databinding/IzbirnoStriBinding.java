/*
 * Holds references to ten views of the izbirno_stri layout under a RelativeLayout root. There is
 * no inflate or bind method, so whoever constructs it must find each view and pass it in. The
 * constructor stores the arguments as given without checking them, so the NonNull annotations are
 * only a contract on the caller. getRoot returns the root that was passed in.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the izbirno_stri layout (callers look the views up and pass them in).
 */
public final class IzbirnoStriBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout b;

  /**
   * c and d share the type BfLongClickEvent, so the compiler cannot catch them being swapped in a
   * constructor call; argument order must match the parameter order.
   */
  @NonNull
  public final BfLongClickEvent c;

  @NonNull
  public final BfLongClickEvent d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final RelativeLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final ConstraintLayout k;

  public IzbirnoStriBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout b,
      @NonNull BfLongClickEvent c, @NonNull BfLongClickEvent d, @NonNull TextView e,
      @NonNull TextView f, @NonNull TextView g, @NonNull RecyclerView h, @NonNull RelativeLayout i,
      @NonNull TextView j, @NonNull ConstraintLayout k) {
    this.rootView = rootView;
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
  public RelativeLayout getRoot() {
    return rootView;
  }
}
