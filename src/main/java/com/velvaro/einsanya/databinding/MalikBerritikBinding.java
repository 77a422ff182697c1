/*
 * Wraps the malik_berritik layout. inflate builds the tree from the resource, adds it to the
 * parent when asked, and passes it to bind. bind looks up seven required children in a fixed order
 * before building the binding around the LinearLayout root. The only inflate takes a parent and an
 * attach flag, and bind can also be called directly on a tree inflated elsewhere.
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
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the malik_berritik layout.
 */
public final class MalikBerritikBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final ImageView fmserviceImgGamebgOntgrendel;

  @NonNull
  public final TextView ladiaciTvChatEstates;

  @NonNull
  public final LinearLayout marcatLayoutSafely;

  @NonNull
  public final BfLongClickEvent mechanicalImgGreatAlgaks;

  @NonNull
  public final ImageView nenhumaImgTranslateIneligible;

  @NonNull
  public final ImageView verifikuesImgVipPersoane;

  /**
   * Three ImageViews share a type, so their order in this call must match the fields. A swap
   * compiles and binds the wrong view.
   */
  public MalikBerritikBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull ImageView fmserviceImgGamebgOntgrendel, @NonNull TextView ladiaciTvChatEstates,
      @NonNull LinearLayout marcatLayoutSafely, @NonNull BfLongClickEvent mechanicalImgGreatAlgaks,
      @NonNull ImageView nenhumaImgTranslateIneligible,
      @NonNull ImageView verifikuesImgVipPersoane) {
    this.rootView = rootView;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.fmserviceImgGamebgOntgrendel = fmserviceImgGamebgOntgrendel;
    this.ladiaciTvChatEstates = ladiaciTvChatEstates;
    this.marcatLayoutSafely = marcatLayoutSafely;
    this.mechanicalImgGreatAlgaks = mechanicalImgGreatAlgaks;
    this.nenhumaImgTranslateIneligible = nenhumaImgTranslateIneligible;
    this.verifikuesImgVipPersoane = verifikuesImgVipPersoane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MalikBerritikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes to addView below rather than to the inflater, so the root is added to
    // the parent at most once.
    View root = inflater.inflate(R.layout.malik_berritik, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already attached when a missing-child error is
    // thrown.
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static MalikBerritikBinding bind(@NonNull View rootView) {
    // Carries the current ID out of the labeled block. Each step overwrites it before its lookup.
    int id;
    missingId: {
      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.fmserviceImgGamebgOntgrendel;
      // The generic result is cast to ImageView at this assignment, so a child of another type
      // under this ID throws ClassCastException instead of breaking out.
      ImageView fmserviceImgGamebgOntgrendel = ViewBindings.findChildViewById(rootView, id);
      if (fmserviceImgGamebgOntgrendel == null) {
        break missingId;
      }

      id = R.id.ladiaciTvChatEstates;
      TextView ladiaciTvChatEstates = ViewBindings.findChildViewById(rootView, id);
      if (ladiaciTvChatEstates == null) {
        break missingId;
      }

      id = R.id.marcatLayoutSafely;
      LinearLayout marcatLayoutSafely = ViewBindings.findChildViewById(rootView, id);
      if (marcatLayoutSafely == null) {
        break missingId;
      }

      id = R.id.mechanicalImgGreatAlgaks;
      // BfLongClickEvent must extend View for findChildViewById to return it.
      BfLongClickEvent mechanicalImgGreatAlgaks = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalImgGreatAlgaks == null) {
        break missingId;
      }

      id = R.id.nenhumaImgTranslateIneligible;
      ImageView nenhumaImgTranslateIneligible = ViewBindings.findChildViewById(rootView, id);
      if (nenhumaImgTranslateIneligible == null) {
        break missingId;
      }

      id = R.id.verifikuesImgVipPersoane;
      ImageView verifikuesImgVipPersoane = ViewBindings.findChildViewById(rootView, id);
      if (verifikuesImgVipPersoane == null) {
        break missingId;
      }

      // Reached only when all seven lookups find a view. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new MalikBerritikBinding((LinearLayout) rootView, erenImgAvatarUnpredictable,
          fmserviceImgGamebgOntgrendel, ladiaciTvChatEstates, marcatLayoutSafely,
          mechanicalImgGreatAlgaks, nenhumaImgTranslateIneligible, verifikuesImgVipPersoane);
    }
    // For example, if marcatLayoutSafely is missing, id holds R.id.marcatLayoutSafely and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
