/*
 * Implements ViewBinding without any views; getRoot always returns null.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class YerdenPodrobnostechBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
