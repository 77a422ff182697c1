/*
 * Creates a typed holder for the importat_paikkausasetukset layout: a LinearLayout root with a
 * RoundedImageView, three TextViews, an ImageView and an SVGAImageView. inflate produces the tree
 * and passes it to bind. bind looks up all six children in a fixed order and either constructs the
 * binding or throws for the first child it cannot find. The constructor just stores references.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the importat_paikkausasetukset layout.
 */
public final class ImportatPaikkausasetuksetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView navendaTvAddressAplikacijom;

  @NonNull
  public final TextView skirtaTvHotProprie;

  @NonNull
  public final ImageView uniquelyImgBgHapjen;

  @NonNull
  public final SVGAImageView zahtevanSvgImgLiveParcheada;

  /**
   * The three TextView parameters sit next to each other, so swapping isteklerTvNamePenyata,
   * navendaTvAddressAplikacijom and skirtaTvHotProprie still compiles but points fields at the
   * wrong views; bind passes them in the right order.
   */
  public ImportatPaikkausasetuksetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable, @NonNull TextView isteklerTvNamePenyata,
      @NonNull TextView navendaTvAddressAplikacijom, @NonNull TextView skirtaTvHotProprie,
      @NonNull ImageView uniquelyImgBgHapjen, @NonNull SVGAImageView zahtevanSvgImgLiveParcheada) {
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.navendaTvAddressAplikacijom = navendaTvAddressAplikacijom;
    this.skirtaTvHotProprie = skirtaTvHotProprie;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
    this.zahtevanSvgImgLiveParcheada = zahtevanSvgImgLiveParcheada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the root only takes its layout params from parent and the caller
   * adds it later. With true it is added at once, which needs a non-null parent.
   */
  @NonNull
  public static ImportatPaikkausasetuksetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.importat_paikkausasetukset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ImportatPaikkausasetuksetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id left at the ID just tried, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.navendaTvAddressAplikacijom;
      TextView navendaTvAddressAplikacijom = ViewBindings.findChildViewById(rootView, id);
      if (navendaTvAddressAplikacijom == null) {
        break missingId;
      }

      id = R.id.skirtaTvHotProprie;
      TextView skirtaTvHotProprie = ViewBindings.findChildViewById(rootView, id);
      if (skirtaTvHotProprie == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and this one returns null, id stays
      // R.id.uniquelyImgBgHapjen, zahtevanSvgImgLiveParcheada is never searched, and the exception
      // names uniquelyImgBgHapjen.
      id = R.id.uniquelyImgBgHapjen;
      ImageView uniquelyImgBgHapjen = ViewBindings.findChildViewById(rootView, id);
      if (uniquelyImgBgHapjen == null) {
        break missingId;
      }

      id = R.id.zahtevanSvgImgLiveParcheada;
      SVGAImageView zahtevanSvgImgLiveParcheada = ViewBindings.findChildViewById(rootView, id);
      if (zahtevanSvgImgLiveParcheada == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ImportatPaikkausasetuksetBinding((LinearLayout) rootView,
          erenImgAvatarUnpredictable, isteklerTvNamePenyata, navendaTvAddressAplikacijom,
          skirtaTvHotProprie, uniquelyImgBgHapjen, zahtevanSvgImgLiveParcheada);
    }
    // getResourceName gives the ID in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
