/*
 * Inflates the protonmail_duba layout and wraps its LinearLayout root, a TextView and an
 * ImageView. The two-argument inflate never attaches the view. The three-argument form calls it,
 * then adds the root to parent only when attachToParent is true. A missing child view causes a
 * NullPointerException naming the first absent id.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

public final class ProtonmailDubaBinding implements ViewBinding {

  public final LinearLayout rootLayout;
  public final TextView titleText;
  public final ImageView iconImage;

  public static ProtonmailDubaBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    View view = inflater.inflate(R.layout.protonmail_duba, parent, false);
    // id is reassigned before each lookup, so on failure it still holds the id that was not found,
    // and the throw below reports that one.
    int id = R.id.isteklerTvNamePenyata;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleText != null) {
      id = R.id.rescindedImgLogoPrikazom;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconImage != null) {
        return new ProtonmailDubaBinding((LinearLayout) view, titleText, iconImage);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ProtonmailDubaBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    ProtonmailDubaBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Inflation passed attachToParent false, so this addView is the only way the root joins
      // parent.
      parent.addView(binding.rootLayout);
    }
    return binding;
  }

  public ProtonmailDubaBinding(LinearLayout rootLayout, TextView titleText, ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
