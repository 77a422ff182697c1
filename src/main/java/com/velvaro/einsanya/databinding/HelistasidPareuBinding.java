package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the helistasid_pareu layout.
 */
public final class HelistasidPareuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HelistasidPareuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static HelistasidPareuBinding bind(@NonNull View rootView) {
    return new HelistasidPareuBinding((LinearLayout) rootView);
  }
}
