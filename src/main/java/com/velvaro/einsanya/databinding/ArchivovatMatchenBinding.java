/*
 * Holds final references to the RelativeLayout root and twenty-three child views of mixed types
 * from the archivovat_matchen layout. The class has only a constructor and getRoot. Whoever builds
 * it must find each child and pass them in the declared order. Nothing here looks a view up or
 * checks that one exists.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the archivovat_matchen layout (callers look the views up and pass them in).
 */
public final class ArchivovatMatchenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView b;

  @NonNull
  public final View c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final BfLongClickEvent e;

  @NonNull
  public final RelativeLayout f;

  @NonNull
  public final SVGAImageView g;

  @NonNull
  public final RoundedImageView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final PreviewView k;

  @NonNull
  public final BfLongClickEvent l;

  @NonNull
  public final TextView m;

  @NonNull
  public final VideoView n;

  @NonNull
  public final RelativeLayout o;

  @NonNull
  public final TextView p;

  @NonNull
  public final BfLongClickEvent q;

  @NonNull
  public final BfLongClickEvent r;

  @NonNull
  public final RelativeLayout s;

  @NonNull
  public final BfLongClickEvent t;

  @NonNull
  public final TextView u;

  @NonNull
  public final SVGAImageView v;

  @NonNull
  public final LinearLayout w;

  @NonNull
  public final RelativeLayout x;

  /**
   * Parameters are positional, and several share a type, such as the RelativeLayout, TextView and
   * BfLongClickEvent arguments. The compiler cannot catch two swapped views of the same type, so
   * callers must match the declared parameter order.
   */
  public ArchivovatMatchenBinding(@NonNull RelativeLayout rootView, @NonNull CardView b,
      @NonNull View c, @NonNull LinearLayout d, @NonNull BfLongClickEvent e,
      @NonNull RelativeLayout f, @NonNull SVGAImageView g, @NonNull RoundedImageView h,
      @NonNull TextView i, @NonNull LinearLayout j, @NonNull PreviewView k,
      @NonNull BfLongClickEvent l, @NonNull TextView m, @NonNull VideoView n,
      @NonNull RelativeLayout o, @NonNull TextView p, @NonNull BfLongClickEvent q,
      @NonNull BfLongClickEvent r, @NonNull RelativeLayout s, @NonNull BfLongClickEvent t,
      @NonNull TextView u, @NonNull SVGAImageView v, @NonNull LinearLayout w,
      @NonNull RelativeLayout x) {
    // Each argument is stored as given; the @NonNull annotations are not enforced at run time, so
    // a null passed in would only surface when that field is used.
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
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed first to the constructor, fulfilling the ViewBinding
    // contract with a narrower return type.
    return rootView;
  }
}
