/*
 * Inflates the truy_augmenter layout and binds its LinearLayout root together with six required
 * children: two typed as BfLongClickEvent and four as TextView. inflate always ends in bind, which
 * resolves each child by resource ID in a fixed order and throws a NullPointerException when one
 * is missing. A binding that is returned therefore has every field set from the view tree. bind
 * can also wrap a root inflated elsewhere, as long as that root is a LinearLayout.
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
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the truy_augmenter layout.
 */
public final class TruyAugmenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent cantosImgCollectLegitimately;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  @NonNull
  public final BfLongClickEvent phidaImgPlayTranslators;

  @NonNull
  public final TextView supaprastintiTvNumSlutet;

  @NonNull
  public final TextView tugmaTvNTitleXente;

  /**
   * No checks happen here; non-null values are guaranteed only on the path through bind's lookups.
   */
  public TruyAugmenterBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent cantosImgCollectLegitimately,
      @NonNull TextView isteklerTvNamePenyata, @NonNull TextView opdateringerTvTimeZapamtite,
      @NonNull BfLongClickEvent phidaImgPlayTranslators, @NonNull TextView supaprastintiTvNumSlutet,
      @NonNull TextView tugmaTvNTitleXente) {
    this.rootView = rootView;
    this.cantosImgCollectLegitimately = cantosImgCollectLegitimately;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
    this.phidaImgPlayTranslators = phidaImgPlayTranslators;
    this.supaprastintiTvNumSlutet = supaprastintiTvNumSlutet;
    this.tugmaTvNTitleXente = tugmaTvNTitleXente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so a caller with no parent passes null and false.
   */
  @NonNull
  public static TruyAugmenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, at this point it only supplies layout parameters; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.truy_augmenter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static TruyAugmenterBinding bind(@NonNull View rootView) {
    // The labeled block's breaks leave id at the lookup that failed. For example, if the first two
    // children exist but opdateringerTvTimeZapamtite does not, the message carries that ID's
    // resource name.
    int id;
    missingId: {
      id = R.id.cantosImgCollectLegitimately;
      BfLongClickEvent cantosImgCollectLegitimately = ViewBindings.findChildViewById(rootView, id);
      if (cantosImgCollectLegitimately == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.opdateringerTvTimeZapamtite;
      TextView opdateringerTvTimeZapamtite = ViewBindings.findChildViewById(rootView, id);
      if (opdateringerTvTimeZapamtite == null) {
        break missingId;
      }

      id = R.id.phidaImgPlayTranslators;
      BfLongClickEvent phidaImgPlayTranslators = ViewBindings.findChildViewById(rootView, id);
      if (phidaImgPlayTranslators == null) {
        break missingId;
      }

      id = R.id.supaprastintiTvNumSlutet;
      TextView supaprastintiTvNumSlutet = ViewBindings.findChildViewById(rootView, id);
      if (supaprastintiTvNumSlutet == null) {
        break missingId;
      }

      id = R.id.tugmaTvNTitleXente;
      TextView tugmaTvNTitleXente = ViewBindings.findChildViewById(rootView, id);
      if (tugmaTvNTitleXente == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new TruyAugmenterBinding((LinearLayout) rootView, cantosImgCollectLegitimately,
          isteklerTvNamePenyata, opdateringerTvTimeZapamtite, phidaImgPlayTranslators,
          supaprastintiTvNumSlutet, tugmaTvNTitleXente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
