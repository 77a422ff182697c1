/*
 * Binds a layout with a LinearLayout root that holds a ProgressBar, a BfLongClickEvent view, a
 * WebView and a TextView. Both inflate overloads lead to bind. bind finds the four children in a
 * fixed order and either returns a complete binding or throws, naming the first child it could not
 * find. The fields are final and set once, so each binding instance stays tied to one view tree.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the withdraws_colorservice layout.
 */
public final class WithdrawsColorserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final WebView ganzenWebViewTeknolojia;

  @NonNull
  public final TextView initiativeTvTitlePinezkowych;

  public WithdrawsColorserviceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull WebView ganzenWebViewTeknolojia, @NonNull TextView initiativeTvTitlePinezkowych) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.ganzenWebViewTeknolojia = ganzenWebViewTeknolojia;
    this.initiativeTvTitlePinezkowych = initiativeTvTitlePinezkowych;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawsColorserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and no attachment, the caller is responsible for adding
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawsColorserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only guides the root's layout params. Attachment is done by addView below, and
    // that call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.withdraws_colorservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static WithdrawsColorserviceBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is the one whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.constrastImgBreakMaksimiresoluutio;
      BfLongClickEvent constrastImgBreakMaksimiresoluutio = ViewBindings.findChildViewById(rootView, id);
      if (constrastImgBreakMaksimiresoluutio == null) {
        break missingId;
      }

      id = R.id.ganzenWebViewTeknolojia;
      // A child with this id that is not a WebView throws ClassCastException at this assignment
      // instead of reaching the missing-view path.
      WebView ganzenWebViewTeknolojia = ViewBindings.findChildViewById(rootView, id);
      if (ganzenWebViewTeknolojia == null) {
        break missingId;
      }

      id = R.id.initiativeTvTitlePinezkowych;
      TextView initiativeTvTitlePinezkowych = ViewBindings.findChildViewById(rootView, id);
      if (initiativeTvTitlePinezkowych == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new WithdrawsColorserviceBinding((LinearLayout) rootView, beperkenLoadingAxeitado,
          constrastImgBreakMaksimiresoluutio, ganzenWebViewTeknolojia,
          initiativeTvTitlePinezkowych);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
