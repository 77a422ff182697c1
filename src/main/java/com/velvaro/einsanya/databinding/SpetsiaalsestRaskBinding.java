/*
 * Implements ViewBinding without holding any views, and getRoot always returns null.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SpetsiaalsestRaskBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
