/*
 * Inflates R.layout.gebruiken_timeplan and binds its RelativeLayout root to fourteen children.
 * They are typed as View, TextView, ImageView, PreviewView and the classes BfCallLoadFailed,
 * BfAttachmentCipherStreamUtil, BfLongClickEvent and BfMenuView. Both inflate overloads lead to
 * bind, which looks the children up one at a time in field order b through o. A single missing
 * child stops the walk and raises a NullPointerException naming it; otherwise all fourteen go into
 * the constructor together.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfAttachmentCipherStreamUtil;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import com.velvaro.einsanya.jackson.methods.PPP_view.BfCallLoadFailed;
import com.velvaro.einsanya.jackson.methods.PPP_view.BfMenuView;

/**
 * Binds the gebruiken_timeplan layout.
 */
public final class GebruikenTimeplanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final BfCallLoadFailed c;

  @NonNull
  public final TextView d;

  @NonNull
  public final BfAttachmentCipherStreamUtil e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final PreviewView g;

  @NonNull
  public final BfLongClickEvent h;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final BfMenuView m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  /**
   * Takes fifteen references in a fixed positional order. Several share a type (three TextViews,
   * three ImageViews, three plain Views), so a misordered call compiles and binds the wrong view
   * to a field.
   */
  public GebruikenTimeplanBinding(@NonNull RelativeLayout rootView, @NonNull View b,
      @NonNull BfCallLoadFailed c, @NonNull TextView d, @NonNull BfAttachmentCipherStreamUtil e,
      @NonNull ImageView f, @NonNull PreviewView g, @NonNull BfLongClickEvent h,
      @NonNull TextView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull TextView l,
      @NonNull BfMenuView m, @NonNull View n, @NonNull View o) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GebruikenTimeplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GebruikenTimeplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back rather than parent. Parent, when
    // present, supplies the root's layout params.
    View root = inflater.inflate(R.layout.gebruiken_timeplan, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static GebruikenTimeplanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      // b, n and o are declared as plain View, so their lookups can fail only by absence. The
      // typed lookups also throw ClassCastException when the view found is of another class.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      BfCallLoadFailed c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      BfAttachmentCipherStreamUtil e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      // g is cast to the androidx.camera PreviewView, so that class or a subclass must sit under
      // R.id.g in the layout.
      PreviewView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      BfLongClickEvent h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      BfMenuView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fourteen ids resolved, so the return below
      // is reached only with non-null arguments.
      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      return new GebruikenTimeplanBinding((RelativeLayout) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m, n, o);
    }
    // If b through g resolve but h does not, id holds R.id.h, so the message names that id's
    // resource. Ids later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
