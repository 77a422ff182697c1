/*
 * Inflates the polovicu_kailangang layout and binds its LinearLayout root with seven required
 * children: a view of type BfLongClickEvent, three ImageViews, an SVGAImageView, a nested
 * LinearLayout and a TextView. inflate builds the tree and passes its root to bind, the single
 * place where children are looked up. bind returns a binding only when all seven are found and
 * otherwise throws, naming the first absent one.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the polovicu_kailangang layout.
 */
public final class PolovicuKailangangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent atidImgMusicControlAdit;

  @NonNull
  public final ImageView atidImgMusicListAdit;

  @NonNull
  public final ImageView atidImgMusicNextAdit;

  @NonNull
  public final ImageView atidImgMusicPointerAdit;

  /**
   * An SVGAImageView from com.opensource.svgaplayer rather than a framework ImageView.
   */
  @NonNull
  public final SVGAImageView atidImgMusicRecordAdit;

  /**
   * A LinearLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout comodificationLayoutMusicBtnTurvallinen;

  @NonNull
  public final TextView neinaTvMusicNameOtvorite;

  public PolovicuKailangangBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent atidImgMusicControlAdit, @NonNull ImageView atidImgMusicListAdit,
      @NonNull ImageView atidImgMusicNextAdit, @NonNull ImageView atidImgMusicPointerAdit,
      @NonNull SVGAImageView atidImgMusicRecordAdit,
      @NonNull LinearLayout comodificationLayoutMusicBtnTurvallinen,
      @NonNull TextView neinaTvMusicNameOtvorite) {
    this.rootView = rootView;
    this.atidImgMusicControlAdit = atidImgMusicControlAdit;
    this.atidImgMusicListAdit = atidImgMusicListAdit;
    this.atidImgMusicNextAdit = atidImgMusicNextAdit;
    this.atidImgMusicPointerAdit = atidImgMusicPointerAdit;
    this.atidImgMusicRecordAdit = atidImgMusicRecordAdit;
    this.comodificationLayoutMusicBtnTurvallinen = comodificationLayoutMusicBtnTurvallinen;
    this.neinaTvMusicNameOtvorite = neinaTvMusicNameOtvorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolovicuKailangangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, not parent; parent is
    // still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.polovicu_kailangang, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PolovicuKailangangBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still naming the failed view, so the later lookups
    // and the constructor call are skipped.
    missingId: {
      id = R.id.atidImgMusicControlAdit;
      BfLongClickEvent atidImgMusicControlAdit = ViewBindings.findChildViewById(rootView, id);
      if (atidImgMusicControlAdit == null) {
        break missingId;
      }

      id = R.id.atidImgMusicListAdit;
      ImageView atidImgMusicListAdit = ViewBindings.findChildViewById(rootView, id);
      if (atidImgMusicListAdit == null) {
        break missingId;
      }

      id = R.id.atidImgMusicNextAdit;
      ImageView atidImgMusicNextAdit = ViewBindings.findChildViewById(rootView, id);
      if (atidImgMusicNextAdit == null) {
        break missingId;
      }

      id = R.id.atidImgMusicPointerAdit;
      ImageView atidImgMusicPointerAdit = ViewBindings.findChildViewById(rootView, id);
      if (atidImgMusicPointerAdit == null) {
        break missingId;
      }

      id = R.id.atidImgMusicRecordAdit;
      // The view under this id must be an SVGAImageView; a plain ImageView there throws
      // ClassCastException at this assignment.
      SVGAImageView atidImgMusicRecordAdit = ViewBindings.findChildViewById(rootView, id);
      if (atidImgMusicRecordAdit == null) {
        break missingId;
      }

      id = R.id.comodificationLayoutMusicBtnTurvallinen;
      LinearLayout comodificationLayoutMusicBtnTurvallinen = ViewBindings.findChildViewById(rootView, id);
      if (comodificationLayoutMusicBtnTurvallinen == null) {
        break missingId;
      }

      id = R.id.neinaTvMusicNameOtvorite;
      TextView neinaTvMusicNameOtvorite = ViewBindings.findChildViewById(rootView, id);
      if (neinaTvMusicNameOtvorite == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new PolovicuKailangangBinding((LinearLayout) rootView, atidImgMusicControlAdit,
          atidImgMusicListAdit, atidImgMusicNextAdit, atidImgMusicPointerAdit,
          atidImgMusicRecordAdit, comodificationLayoutMusicBtnTurvallinen,
          neinaTvMusicNameOtvorite);
    }
    // Example: with the first four children present and atidImgMusicRecordAdit absent, id is
    // R.id.atidImgMusicRecordAdit and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
