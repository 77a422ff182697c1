/*
 * Holds three views of one layout in final fields: a LinearLayout root, a TextView and a second
 * LinearLayout. Every instance comes from the constructor, which stores the references as given
 * without checking them.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the envicigi_underretningstype layout (callers look the views up and pass them in).
 */
public final class EnvicigiUnderretningstypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageLayout;

  public EnvicigiUnderretningstypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
