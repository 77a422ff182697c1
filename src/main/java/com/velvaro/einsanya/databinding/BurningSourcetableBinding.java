/*
 * Holds final references to the RelativeLayout root of the burning_sourcetable layout and five
 * children: three BfLongClickEvent views, a CameraX PreviewView and a BfSearchRepo. The class only
 * stores what the constructor receives; the caller finds the views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import com.velvaro.einsanya.jackson.webbrowser.BfSearchRepo;

/**
 * Binds the burning_sourcetable layout (callers look the views up and pass them in).
 */
public final class BurningSourcetableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final PreviewView hazikubalikiPreviewViewAplikacijom;

  @NonNull
  public final BfLongClickEvent incompatiblesImgPhotoRazumeli;

  @NonNull
  public final BfLongClickEvent ludereImgCutoverDizkiozun;

  @NonNull
  public final BfSearchRepo ordinadorCameraPhotoViewRounding;

  /**
   * Three parameters share the BfLongClickEvent type, so swapping them still compiles; pass them
   * in the order of the parameter list.
   */
  public BurningSourcetableBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull PreviewView hazikubalikiPreviewViewAplikacijom,
      @NonNull BfLongClickEvent incompatiblesImgPhotoRazumeli,
      @NonNull BfLongClickEvent ludereImgCutoverDizkiozun,
      @NonNull BfSearchRepo ordinadorCameraPhotoViewRounding) {
    // Stored without checks; @NonNull does not stop a null at run time.
    this.rootView = rootView;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.hazikubalikiPreviewViewAplikacijom = hazikubalikiPreviewViewAplikacijom;
    this.incompatiblesImgPhotoRazumeli = incompatiblesImgPhotoRazumeli;
    this.ludereImgCutoverDizkiozun = ludereImgCutoverDizkiozun;
    this.ordinadorCameraPhotoViewRounding = ordinadorCameraPhotoViewRounding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
