/*
 * Inflates R.layout.familienaam_ajakohastamise and binds its LinearLayout root to ten children: a
 * plain View, an ImageView, a ViewPager, a RecyclerView and six TextViews. The one-argument
 * inflate passes no parent and no attaching to the three-argument form, which inflates, may add
 * the root to parent, and calls bind. bind looks the children up in order b through k and builds
 * the instance only when all ten are present.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvaro.einsanya.R;

/**
 * Binds the familienaam_ajakohastamise layout.
 */
public final class FamilienaamAjakohastamiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ViewPager d;

  @NonNull
  public final TextView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  /**
   * Stores the references exactly as given and checks none of them. The NonNull marks are
   * annotations only, so presence is enforced by bind, not here.
   */
  public FamilienaamAjakohastamiseBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull ImageView c, @NonNull ViewPager d, @NonNull TextView e, @NonNull RecyclerView f,
      @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j,
      @NonNull TextView k) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilienaamAjakohastamiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilienaamAjakohastamiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not parent. Parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.familienaam_ajakohastamise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static FamilienaamAjakohastamiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      // findChildViewById returns null when no descendant of rootView has the id. That null takes
      // the break, leaving id at the failed value.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      // f is cast to the androidx RecyclerView, so a view of another class under R.id.f throws
      // ClassCastException before the null check is reached.
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // All ten lookups passed, so every constructor argument is non-null. The root must also be a
      // LinearLayout for the cast to succeed.
      return new FamilienaamAjakohastamiseBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i,
          j, k);
    }
    // For example, with b through f found and g missing, id is R.id.g, and lookups h through k
    // were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
