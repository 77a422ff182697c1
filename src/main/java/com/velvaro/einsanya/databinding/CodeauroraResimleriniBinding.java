/*
 * Inflates or binds a LinearLayout-rooted layout holding one TextView and one ImageView, and keeps
 * both as final fields. inflate builds the view tree and hands it to bind, which finds each child
 * by id and throws if any is absent. A binding that is returned therefore always has both fields
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the codeaurora_resimlerini layout.
 */
public final class CodeauroraResimleriniBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carrigadoreTvTextOsigurao;

  @NonNull
  public final ImageView linkkisiImgLabelJuist;

  public CodeauroraResimleriniBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carrigadoreTvTextOsigurao, @NonNull ImageView linkkisiImgLabelJuist) {
    this.rootView = rootView;
    this.carrigadoreTvTextOsigurao = carrigadoreTvTextOsigurao;
    this.linkkisiImgLabelJuist = linkkisiImgLabelJuist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeauroraResimleriniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false so the inflater takes layout parameters from it without
    // adding the view. The view is added by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.codeaurora_resimlerini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static CodeauroraResimleriniBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves it naming the first child
    // not found. For example, if the TextView is found but the ImageView is not, id is
    // R.id.linkkisiImgLabelJuist when the message is built.
    missingId: {
      id = R.id.carrigadoreTvTextOsigurao;
      TextView carrigadoreTvTextOsigurao = ViewBindings.findChildViewById(rootView, id);
      if (carrigadoreTvTextOsigurao == null) {
        break missingId;
      }

      id = R.id.linkkisiImgLabelJuist;
      ImageView linkkisiImgLabelJuist = ViewBindings.findChildViewById(rootView, id);
      if (linkkisiImgLabelJuist == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CodeauroraResimleriniBinding((LinearLayout) rootView, carrigadoreTvTextOsigurao,
          linkkisiImgLabelJuist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
