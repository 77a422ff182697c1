/*
 * Wraps the massage_kredito layout through bind alone. A caller inflates the tree, then bind looks
 * up sixteen required children by ID. It stops at the first one that is absent and throws with its
 * resource name; otherwise it passes the LinearLayout root and all sixteen views to the
 * constructor. Each view is kept in a final field, so the binding holds references to the tree it
 * was built from for as long as it lives. BfGatewayConfiguration, BfSvImageToGalleryWrkr,
 * BfInvalidResponseCodeException and BfLongClickEvent are fetched through findChildViewById, whose
 * return type is bounded by View, so each must be a View subclass.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfInvalidResponseCodeException;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfGatewayConfiguration;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfNaturalOrderWeigher;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfSvImageToGalleryWrkr;

/**
 * Binds the massage_kredito layout.
 */
public final class MassageKreditoBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aiutandoliTvNumberToistamista;

  @NonNull
  public final TextView bendrosTvEditPinb;

  @NonNull
  public final BfGatewayConfiguration codesearchLiveGiftViewLaaste;

  @NonNull
  public final BfSvImageToGalleryWrkr creandoLayoutFunctionViewDelila;

  @NonNull
  public final TextView docelowyTvIdAcadou;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final LinearLayout errepikatuakLayoutLiveFunctionViewPagtanggap;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final BfLongClickEvent hittingHeadImgAvatarFrameBhim;

  @NonNull
  public final ImageView ignoresImgSendGiftEliminar;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final LinearLayout manaxhonLayoutNumberDeaktivierter;

  @NonNull
  public final BfLongClickEvent misgegaanImgFollowUge;

  /**
   * A plain androidx RecyclerView, unlike the SRecyclerView type used by other bindings in this
   * package.
   */
  @NonNull
  public final RecyclerView niedrigererRecyclerChatGodkjenning;

  @NonNull
  public final BfInvalidResponseCodeException pptLayoutLiveMountJoinViewLaguntzaileek;

  @NonNull
  public final RelativeLayout sangLayoutHeadAmealikwa;

  /**
   * Parameters are matched by position and many share a type: four TextViews, three
   * BfLongClickEvents and two LinearLayouts. A swapped pair compiles and points each field at the
   * other view without any error, so edits must keep this order in step with bind's call.
   */
  public MassageKreditoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiutandoliTvNumberToistamista, @NonNull TextView bendrosTvEditPinb,
      @NonNull BfGatewayConfiguration codesearchLiveGiftViewLaaste,
      @NonNull BfSvImageToGalleryWrkr creandoLayoutFunctionViewDelila,
      @NonNull TextView docelowyTvIdAcadou, @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull LinearLayout errepikatuakLayoutLiveFunctionViewPagtanggap,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull BfLongClickEvent hittingHeadImgAvatarFrameBhim,
      @NonNull ImageView ignoresImgSendGiftEliminar, @NonNull TextView isteklerTvNamePenyata,
      @NonNull LinearLayout manaxhonLayoutNumberDeaktivierter,
      @NonNull BfLongClickEvent misgegaanImgFollowUge,
      @NonNull RecyclerView niedrigererRecyclerChatGodkjenning,
      @NonNull BfInvalidResponseCodeException pptLayoutLiveMountJoinViewLaguntzaileek,
      @NonNull RelativeLayout sangLayoutHeadAmealikwa) {
    this.rootView = rootView;
    this.aiutandoliTvNumberToistamista = aiutandoliTvNumberToistamista;
    this.bendrosTvEditPinb = bendrosTvEditPinb;
    this.codesearchLiveGiftViewLaaste = codesearchLiveGiftViewLaaste;
    this.creandoLayoutFunctionViewDelila = creandoLayoutFunctionViewDelila;
    this.docelowyTvIdAcadou = docelowyTvIdAcadou;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.errepikatuakLayoutLiveFunctionViewPagtanggap = errepikatuakLayoutLiveFunctionViewPagtanggap;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.hittingHeadImgAvatarFrameBhim = hittingHeadImgAvatarFrameBhim;
    this.ignoresImgSendGiftEliminar = ignoresImgSendGiftEliminar;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.manaxhonLayoutNumberDeaktivierter = manaxhonLayoutNumberDeaktivierter;
    this.misgegaanImgFollowUge = misgegaanImgFollowUge;
    this.niedrigererRecyclerChatGodkjenning = niedrigererRecyclerChatGodkjenning;
    this.pptLayoutLiveMountJoinViewLaguntzaileek = pptLayoutLiveMountJoinViewLaguntzaileek;
    this.sangLayoutHeadAmealikwa = sangLayoutHeadAmealikwa;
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
  public static MassageKreditoBinding bind(@NonNull View rootView) {
    // Declared before the label so the ID of the failing lookup is still in scope at the throw.
    int id;
    missingId: {
      id = R.id.aiutandoliTvNumberToistamista;
      // Searches below rootView only. If rootView is not a ViewGroup this returns null, so the
      // very first check breaks out and the error names aiutandoliTvNumberToistamista.
      TextView aiutandoliTvNumberToistamista = ViewBindings.findChildViewById(rootView, id);
      if (aiutandoliTvNumberToistamista == null) {
        break missingId;
      }

      id = R.id.bendrosTvEditPinb;
      TextView bendrosTvEditPinb = ViewBindings.findChildViewById(rootView, id);
      if (bendrosTvEditPinb == null) {
        break missingId;
      }

      id = R.id.codesearchLiveGiftViewLaaste;
      // The generic result is cast to BfGatewayConfiguration at this assignment, so a child of a
      // different type under this ID throws ClassCastException instead of reaching the null check.
      BfGatewayConfiguration codesearchLiveGiftViewLaaste = ViewBindings.findChildViewById(rootView, id);
      if (codesearchLiveGiftViewLaaste == null) {
        break missingId;
      }

      id = R.id.creandoLayoutFunctionViewDelila;
      BfSvImageToGalleryWrkr creandoLayoutFunctionViewDelila = ViewBindings.findChildViewById(rootView, id);
      if (creandoLayoutFunctionViewDelila == null) {
        break missingId;
      }

      id = R.id.docelowyTvIdAcadou;
      TextView docelowyTvIdAcadou = ViewBindings.findChildViewById(rootView, id);
      if (docelowyTvIdAcadou == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.errepikatuakLayoutLiveFunctionViewPagtanggap;
      LinearLayout errepikatuakLayoutLiveFunctionViewPagtanggap = ViewBindings.findChildViewById(rootView, id);
      if (errepikatuakLayoutLiveFunctionViewPagtanggap == null) {
        break missingId;
      }

      id = R.id.hakikishoImgCloseGonbidatuek;
      // This lookup, the next one and misgegaanImgFollowUge all return BfLongClickEvent but use
      // separate IDs, so each field gets its own view despite the shared type.
      BfLongClickEvent hakikishoImgCloseGonbidatuek = ViewBindings.findChildViewById(rootView, id);
      if (hakikishoImgCloseGonbidatuek == null) {
        break missingId;
      }

      id = R.id.hittingHeadImgAvatarFrameBhim;
      BfLongClickEvent hittingHeadImgAvatarFrameBhim = ViewBindings.findChildViewById(rootView, id);
      if (hittingHeadImgAvatarFrameBhim == null) {
        break missingId;
      }

      id = R.id.ignoresImgSendGiftEliminar;
      ImageView ignoresImgSendGiftEliminar = ViewBindings.findChildViewById(rootView, id);
      if (ignoresImgSendGiftEliminar == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.manaxhonLayoutNumberDeaktivierter;
      LinearLayout manaxhonLayoutNumberDeaktivierter = ViewBindings.findChildViewById(rootView, id);
      if (manaxhonLayoutNumberDeaktivierter == null) {
        break missingId;
      }

      id = R.id.misgegaanImgFollowUge;
      BfLongClickEvent misgegaanImgFollowUge = ViewBindings.findChildViewById(rootView, id);
      if (misgegaanImgFollowUge == null) {
        break missingId;
      }

      id = R.id.niedrigererRecyclerChatGodkjenning;
      // Cast to the androidx RecyclerView type here; any RecyclerView subclass under this ID also
      // passes, since the cast checks only that declared type.
      RecyclerView niedrigererRecyclerChatGodkjenning = ViewBindings.findChildViewById(rootView, id);
      if (niedrigererRecyclerChatGodkjenning == null) {
        break missingId;
      }

      id = R.id.pptLayoutLiveMountJoinViewLaguntzaileek;
      BfInvalidResponseCodeException pptLayoutLiveMountJoinViewLaguntzaileek = ViewBindings.findChildViewById(rootView, id);
      if (pptLayoutLiveMountJoinViewLaguntzaileek == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view exists and this one is missing, id is
      // R.id.sangLayoutHeadAmealikwa when the block is left, and the message names that entry.
      id = R.id.sangLayoutHeadAmealikwa;
      RelativeLayout sangLayoutHeadAmealikwa = ViewBindings.findChildViewById(rootView, id);
      if (sangLayoutHeadAmealikwa == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. Argument order mirrors the constructor,
      // and the LinearLayout cast throws ClassCastException for any other root type.
      return new MassageKreditoBinding((LinearLayout) rootView, aiutandoliTvNumberToistamista,
          bendrosTvEditPinb, codesearchLiveGiftViewLaaste, creandoLayoutFunctionViewDelila,
          docelowyTvIdAcadou, erenImgAvatarUnpredictable,
          errepikatuakLayoutLiveFunctionViewPagtanggap, hakikishoImgCloseGonbidatuek,
          hittingHeadImgAvatarFrameBhim, ignoresImgSendGiftEliminar, isteklerTvNamePenyata,
          manaxhonLayoutNumberDeaktivierter, misgegaanImgFollowUge,
          niedrigererRecyclerChatGodkjenning, pptLayoutLiveMountJoinViewLaguntzaileek,
          sangLayoutHeadAmealikwa);
    }
    // getResourceName gives the package:type/entry form, so the message carries the full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes: either every field is set or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
