/*
 * Wraps the kanalabonnementer_wildcards layout, giving typed access to two TextView children,
 * contentText and timeText, under a LinearLayout root. inflate creates the tree, optionally adds
 * it to parent, and hands the root to bind, which builds the binding only if both children exist.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the kanalabonnementer_wildcards layout.
 */
public final class KanalabonnementerWildcardsBinding implements ViewBinding {
  /**
   * Named rootLayout rather than rootView; getRoot returns this field, and bind fills it with the
   * very view it was given.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  public KanalabonnementerWildcardsBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView contentText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KanalabonnementerWildcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and bound; when
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.kanalabonnementer_wildcards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static KanalabonnementerWildcardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when contentText and timeText were both found; if contentText is missing,
      // timeText is never looked up.
      return new KanalabonnementerWildcardsBinding((LinearLayout) rootView, contentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
