/*
 * Gives typed access to the views of the transistor_kama layout, whose root is a ConstraintLayout.
 * The static inflate method inflates that layout and attaches it to the given parent at once. It
 * then looks up each required child by id and passes the results to the constructor, which stores
 * them in public final fields. If any required child is absent, inflate throws a
 * NullPointerException that names that child's resource, and no binding is returned. Field names
 * do not follow the ids they come from, so only the constructor's argument order links an id to
 * its field.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

public final class TransistorKamaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final BfLongClickEvent firstLongClickView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BfLongClickEvent secondLongClickView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final BfLongClickEvent thirdLongClickView;

  @NonNull
  public final BfLongClickEvent fourthLongClickView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BfLongClickEvent fifthLongClickView;

  /**
   * Filled from the view with id ramcostatvSendGiftNumberPiilotettu. Check the constructor rather
   * than trusting the field name, as it is for every field here.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Filled from the view with id stacksizeTvCallNamePia, not from plaTvCallTimeLigilon, which goes
   * to timeText.
   */
  @NonNull
  public final TextView callTimeText;

  @NonNull
  public final LinearLayout bottomLeftLayout;

  @NonNull
  public final LinearLayout bottomRightLayout;

  @NonNull
  public final RoundedImageView coverImage;

  public TransistorKamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicazioneTvCountdownModtageren,
      @NonNull BfLongClickEvent bijarteImgFinishPrivaatsuspoliitikale,
      @NonNull TextView docelowyTvIdAcadou, @NonNull TextView idatTvCallSendGiftNameChomhaid,
      @NonNull ImageView ignoresImgSendGiftEliminar,
      @NonNull BfLongClickEvent kanaluploadsImgGetCoinShusha,
      @NonNull RoundedImageView kasutustingimusiImgCallAvatarCorruptor,
      @NonNull BfLongClickEvent melderImgGiftLagringsutrymme,
      @NonNull BfLongClickEvent misgegaanImgFollowUge,
      @NonNull RecyclerView niedrigererRecyclerChatGodkjenning,
      @NonNull RelativeLayout overloopmenuLayoutCallFunctionViewAbstracts,
      @NonNull TextView plaTvCallTimeLigilon,
      @NonNull BfLongClickEvent pulvinarImgChangeEksplitsiitsete,
      @NonNull TextView ramcostatvSendGiftNumberPiilotettu,
      @NonNull RelativeLayout slaapkloklayoutFunctionViewAmarillo,
      @NonNull TextView stacksizeTvCallNamePia, @NonNull LinearLayout takveLayoutSendGiftMux,
      @NonNull LinearLayout usecaseLayoutCountdownFizethess,
      @NonNull RoundedImageView zgjerojeImgAvatarGiftOrganizes) {
    // Kept so that getRoot can return the exact view that inflate attached to the parent.
    this.rootView = rootView;
    this.countdownText = applicazioneTvCountdownModtageren;
    this.firstLongClickView = bijarteImgFinishPrivaatsuspoliitikale;
    this.subtitleText = docelowyTvIdAcadou;
    this.titleText = idatTvCallSendGiftNameChomhaid;
    this.iconImage = ignoresImgSendGiftEliminar;
    this.secondLongClickView = kanaluploadsImgGetCoinShusha;
    this.avatarImage = kasutustingimusiImgCallAvatarCorruptor;
    this.thirdLongClickView = melderImgGiftLagringsutrymme;
    this.fourthLongClickView = misgegaanImgFollowUge;
    this.recyclerList = niedrigererRecyclerChatGodkjenning;
    this.detailLayout = overloopmenuLayoutCallFunctionViewAbstracts;
    this.timeText = plaTvCallTimeLigilon;
    this.fifthLongClickView = pulvinarImgChangeEksplitsiitsete;
    this.nameText = ramcostatvSendGiftNumberPiilotettu;
    this.contentLayout = slaapkloklayoutFunctionViewAmarillo;
    this.callTimeText = stacksizeTvCallNamePia;
    this.bottomLeftLayout = takveLayoutSendGiftMux;
    this.bottomRightLayout = usecaseLayoutCountdownFizethess;
    this.coverImage = zgjerojeImgAvatarGiftOrganizes;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that inflate added to the parent, not a copy.
    return rootView;
  }

  /**
   * Requires a non-null parent, since the parent both supplies layout params and receives the
   * view. The view is attached before any lookup runs, so a failed lookup still leaves the new
   * view inside the parent.
   */
  @NonNull
  public static TransistorKamaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // the parent without adding the view yet. The next line then adds it explicitly.
    View rootView = inflater.inflate(R.layout.transistor_kama, parent, false);
    // Attaching here, before validation, means the caller must not add the root again.
    parent.addView(rootView);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every null check breaks out of this labeled block and skips the return. That sends control
    // to the error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.applicazioneTvCountdownModtageren;
      // findChildViewById searches the tree under the root for this id and returns null when
      // nothing matches, which triggers the break.
      TextView applicazioneTvCountdownModtageren = ViewBindings.findChildViewById(rootView, id);
      if (applicazioneTvCountdownModtageren == null) {
        break missingId;
      }

      id = R.id.bijarteImgFinishPrivaatsuspoliitikale;
      BfLongClickEvent bijarteImgFinishPrivaatsuspoliitikale = ViewBindings.findChildViewById(rootView, id);
      if (bijarteImgFinishPrivaatsuspoliitikale == null) {
        break missingId;
      }

      id = R.id.docelowyTvIdAcadou;
      TextView docelowyTvIdAcadou = ViewBindings.findChildViewById(rootView, id);
      if (docelowyTvIdAcadou == null) {
        break missingId;
      }

      id = R.id.idatTvCallSendGiftNameChomhaid;
      TextView idatTvCallSendGiftNameChomhaid = ViewBindings.findChildViewById(rootView, id);
      if (idatTvCallSendGiftNameChomhaid == null) {
        break missingId;
      }

      id = R.id.ignoresImgSendGiftEliminar;
      ImageView ignoresImgSendGiftEliminar = ViewBindings.findChildViewById(rootView, id);
      if (ignoresImgSendGiftEliminar == null) {
        break missingId;
      }

      // Required to exist, but not kept in the binding.
      id = R.id.istighTvRechargeMemorizzare;
      TextView istighTvRechargeMemorizzare = ViewBindings.findChildViewById(rootView, id);
      if (istighTvRechargeMemorizzare == null) {
        break missingId;
      }

      id = R.id.kanaluploadsImgGetCoinShusha;
      BfLongClickEvent kanaluploadsImgGetCoinShusha = ViewBindings.findChildViewById(rootView, id);
      if (kanaluploadsImgGetCoinShusha == null) {
        break missingId;
      }

      id = R.id.kasutustingimusiImgCallAvatarCorruptor;
      RoundedImageView kasutustingimusiImgCallAvatarCorruptor = ViewBindings.findChildViewById(rootView, id);
      if (kasutustingimusiImgCallAvatarCorruptor == null) {
        break missingId;
      }

      id = R.id.melderImgGiftLagringsutrymme;
      BfLongClickEvent melderImgGiftLagringsutrymme = ViewBindings.findChildViewById(rootView, id);
      if (melderImgGiftLagringsutrymme == null) {
        break missingId;
      }

      id = R.id.misgegaanImgFollowUge;
      BfLongClickEvent misgegaanImgFollowUge = ViewBindings.findChildViewById(rootView, id);
      if (misgegaanImgFollowUge == null) {
        break missingId;
      }

      id = R.id.niedrigererRecyclerChatGodkjenning;
      RecyclerView niedrigererRecyclerChatGodkjenning = ViewBindings.findChildViewById(rootView, id);
      if (niedrigererRecyclerChatGodkjenning == null) {
        break missingId;
      }

      id = R.id.overloopmenuLayoutCallFunctionViewAbstracts;
      RelativeLayout overloopmenuLayoutCallFunctionViewAbstracts = ViewBindings.findChildViewById(rootView, id);
      if (overloopmenuLayoutCallFunctionViewAbstracts == null) {
        break missingId;
      }

      id = R.id.plaTvCallTimeLigilon;
      TextView plaTvCallTimeLigilon = ViewBindings.findChildViewById(rootView, id);
      if (plaTvCallTimeLigilon == null) {
        break missingId;
      }

      id = R.id.pulvinarImgChangeEksplitsiitsete;
      BfLongClickEvent pulvinarImgChangeEksplitsiitsete = ViewBindings.findChildViewById(rootView, id);
      if (pulvinarImgChangeEksplitsiitsete == null) {
        break missingId;
      }

      id = R.id.ramcostatvSendGiftNumberPiilotettu;
      TextView ramcostatvSendGiftNumberPiilotettu = ViewBindings.findChildViewById(rootView, id);
      if (ramcostatvSendGiftNumberPiilotettu == null) {
        break missingId;
      }

      id = R.id.slaapkloklayoutFunctionViewAmarillo;
      RelativeLayout slaapkloklayoutFunctionViewAmarillo = ViewBindings.findChildViewById(rootView, id);
      if (slaapkloklayoutFunctionViewAmarillo == null) {
        break missingId;
      }

      id = R.id.stacksizeTvCallNamePia;
      TextView stacksizeTvCallNamePia = ViewBindings.findChildViewById(rootView, id);
      if (stacksizeTvCallNamePia == null) {
        break missingId;
      }

      id = R.id.takveLayoutSendGiftMux;
      LinearLayout takveLayoutSendGiftMux = ViewBindings.findChildViewById(rootView, id);
      if (takveLayoutSendGiftMux == null) {
        break missingId;
      }

      id = R.id.usecaseLayoutCountdownFizethess;
      LinearLayout usecaseLayoutCountdownFizethess = ViewBindings.findChildViewById(rootView, id);
      if (usecaseLayoutCountdownFizethess == null) {
        break missingId;
      }

      id = R.id.zgjerojeImgAvatarGiftOrganizes;
      RoundedImageView zgjerojeImgAvatarGiftOrganizes = ViewBindings.findChildViewById(rootView, id);
      if (zgjerojeImgAvatarGiftOrganizes == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a ConstraintLayout. Any other root type
      // would throw ClassCastException here, after all lookups have passed.
      return new TransistorKamaBinding((ConstraintLayout) rootView, applicazioneTvCountdownModtageren,
          bijarteImgFinishPrivaatsuspoliitikale, docelowyTvIdAcadou, idatTvCallSendGiftNameChomhaid,
          ignoresImgSendGiftEliminar, kanaluploadsImgGetCoinShusha,
          kasutustingimusiImgCallAvatarCorruptor, melderImgGiftLagringsutrymme,
          misgegaanImgFollowUge, niedrigererRecyclerChatGodkjenning,
          overloopmenuLayoutCallFunctionViewAbstracts, plaTvCallTimeLigilon,
          pulvinarImgChangeEksplitsiitsete, ramcostatvSendGiftNumberPiilotettu,
          slaapkloklayoutFunctionViewAmarillo, stacksizeTvCallNamePia, takveLayoutSendGiftMux,
          usecaseLayoutCountdownFizethess, zgjerojeImgAvatarGiftOrganizes);
    }
    // Reached only through a break. For example, if the lookup of
    // kasutustingimusiImgCallAvatarCorruptor fails, id holds that value, and getResourceName turns
    // it into the full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves inflate, so callers never receive a partly filled binding. The root
    // view has already been added to the parent by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
