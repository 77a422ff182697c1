/*
 * Wraps the inflated intervala_doneret layout so that its sixteen required children can be reached
 * through typed final fields instead of repeated lookups. The usual path is inflate, which builds
 * the view tree from the layout resource and hands its root to bind. bind can also be called
 * directly on a tree built elsewhere. It resolves each child in a fixed order and either builds
 * the binding from all of them or throws for the first one absent, so a constructed instance never
 * holds a null field.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the intervala_doneret layout.
 */
public final class IntervalaDoneretBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the very view it was given here, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final TextView f;

  @NonNull
  public final View g;

  @NonNull
  public final FrameLayout h;

  @NonNull
  public final View i;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final EditText p;

  @NonNull
  public final SwipeRefreshLayout q;

  public IntervalaDoneretBinding(@NonNull LinearLayout rootView, @NonNull ImageView b,
      @NonNull View c, @NonNull View d, @NonNull View e, @NonNull TextView f, @NonNull View g,
      @NonNull FrameLayout h, @NonNull View i, @NonNull RecyclerView j, @NonNull View k,
      @NonNull View l, @NonNull View m, @NonNull View n, @NonNull View o, @NonNull EditText p,
      @NonNull SwipeRefreshLayout q) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static IntervalaDoneretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root; attachToParent true
   * needs a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static IntervalaDoneretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which is
    // what bind needs; attaching is done in the next step only when asked.
    View root = inflater.inflate(R.layout.intervala_doneret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static IntervalaDoneretBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the child that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block; the success path returns inside it,
    // so the code after the block runs only when a child is missing.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type at this assignment. A child of the wrong class therefore throws
      // ClassCastException here rather than reaching the missing-view path.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      RecyclerView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      EditText p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      SwipeRefreshLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new IntervalaDoneretBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l,
          m, n, o, p, q);
    }
    // For example, if every child up to R.id.f is found but R.id.g is missing, id still equals
    // R.id.g here, and its full resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
