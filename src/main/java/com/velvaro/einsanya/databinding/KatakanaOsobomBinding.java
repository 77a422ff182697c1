/*
 * Wraps the katakana_osobom layout under a RelativeLayout root, mixing platform widgets, an
 * SVGAImageView and several project view types. bind looks up thirteen required children in a
 * fixed order and, if all exist, passes them to the constructor; the first missing one aborts with
 * an exception naming its resource. The constructor also fills four extra fields that alias
 * earlier arguments rather than coming from separate lookups, so those fields and their sources
 * always refer to the same view objects. There is no inflate method here, so the view tree must
 * already exist when bind is called.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfDatabaseSecret;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfFragmentState;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfPniRecordHasAci;
import com.velvaro.einsanya.jackson.addedittask.alarm.BfUsernameReclaimResult;

/**
 * Binds the katakana_osobom layout.
 */
public final class KatakanaOsobomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ProgressBar berrituLoadingsVolentieri;

  @NonNull
  public final BfUsernameReclaimResult bobbyLiveFunctionViewUkjent;

  @NonNull
  public final BfFragmentState effenLiveGameViewKunjungi;

  @NonNull
  public final LinearLayout enhederneLayoutCallBaliagarria;

  @NonNull
  public final ImageView euchImgAvatarBgTrukatu;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final LinearLayout noffsetLayoutLeaveLisensen;

  @NonNull
  public final BfPniRecordHasAci recordView;

  @NonNull
  public final View sureLiveEndViewBeitrittst;

  @NonNull
  public final SVGAImageView ueabaSvgGameAdresses;

  @NonNull
  public final BfDatabaseSecret viseurLiveVideoViewFinland;

  /**
   * Not looked up on its own: the constructor assigns it the same BfUsernameReclaimResult as
   * bobbyLiveFunctionViewUkjent, so any change made through one is seen through the other.
   */
  @NonNull
  public final BfUsernameReclaimResult chatMessageView;

  /**
   * Also the same object as bobbyLiveFunctionViewUkjent, so three fields of this binding point to
   * one view.
   */
  @NonNull
  public final BfUsernameReclaimResult reclaimResultView;

  /**
   * Assigned from effenLiveGameViewKunjungi in the constructor; bind has no R.id lookup for it.
   */
  @NonNull
  public final BfFragmentState fragmentStateView;

  /**
   * Copy of the recordView reference, so h and recordView name one BfPniRecordHasAci instance.
   */
  @NonNull
  public final BfPniRecordHasAci h;

  /**
   * Takes fourteen arguments; the four alias fields are derived from them, so a caller cannot
   * supply distinct views for those.
   */
  public KatakanaOsobomBinding(@NonNull RelativeLayout rootView, @NonNull View b,
      @NonNull ProgressBar berrituLoadingsVolentieri,
      @NonNull BfUsernameReclaimResult bobbyLiveFunctionViewUkjent,
      @NonNull BfFragmentState effenLiveGameViewKunjungi,
      @NonNull LinearLayout enhederneLayoutCallBaliagarria,
      @NonNull ImageView euchImgAvatarBgTrukatu, @NonNull View f, @NonNull View g,
      @NonNull LinearLayout noffsetLayoutLeaveLisensen, @NonNull BfPniRecordHasAci recordView,
      @NonNull View sureLiveEndViewBeitrittst, @NonNull SVGAImageView ueabaSvgGameAdresses,
      @NonNull BfDatabaseSecret viseurLiveVideoViewFinland) {
    this.rootView = rootView;
    this.b = b;
    this.berrituLoadingsVolentieri = berrituLoadingsVolentieri;
    this.bobbyLiveFunctionViewUkjent = bobbyLiveFunctionViewUkjent;
    this.effenLiveGameViewKunjungi = effenLiveGameViewKunjungi;
    this.enhederneLayoutCallBaliagarria = enhederneLayoutCallBaliagarria;
    this.euchImgAvatarBgTrukatu = euchImgAvatarBgTrukatu;
    this.f = f;
    this.g = g;
    this.noffsetLayoutLeaveLisensen = noffsetLayoutLeaveLisensen;
    this.recordView = recordView;
    this.sureLiveEndViewBeitrittst = sureLiveEndViewBeitrittst;
    this.ueabaSvgGameAdresses = ueabaSvgGameAdresses;
    this.viseurLiveVideoViewFinland = viseurLiveVideoViewFinland;
    // Each alias reads a constructor parameter rather than taking its own argument, which is why
    // bind needs no IDs for chatMessageView, reclaimResultView, fragmentStateView or h.
    this.chatMessageView = bobbyLiveFunctionViewUkjent;
    this.reclaimResultView = bobbyLiveFunctionViewUkjent;
    this.fragmentStateView = effenLiveGameViewKunjungi;
    this.h = recordView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static KatakanaOsobomBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved; after a break it identifies the first child, in the order
    // below, that was absent.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.berrituLoadingsVolentieri;
      ProgressBar berrituLoadingsVolentieri = ViewBindings.findChildViewById(rootView, id);
      if (berrituLoadingsVolentieri == null) {
        break missingId;
      }

      id = R.id.bobbyLiveFunctionViewUkjent;
      // The cast to BfUsernameReclaimResult happens at this assignment, so a view with this ID but
      // of another class throws ClassCastException before the remaining lookups run.
      BfUsernameReclaimResult bobbyLiveFunctionViewUkjent = ViewBindings.findChildViewById(rootView, id);
      if (bobbyLiveFunctionViewUkjent == null) {
        break missingId;
      }

      id = R.id.effenLiveGameViewKunjungi;
      BfFragmentState effenLiveGameViewKunjungi = ViewBindings.findChildViewById(rootView, id);
      if (effenLiveGameViewKunjungi == null) {
        break missingId;
      }

      id = R.id.enhederneLayoutCallBaliagarria;
      LinearLayout enhederneLayoutCallBaliagarria = ViewBindings.findChildViewById(rootView, id);
      if (enhederneLayoutCallBaliagarria == null) {
        break missingId;
      }

      id = R.id.euchImgAvatarBgTrukatu;
      ImageView euchImgAvatarBgTrukatu = ViewBindings.findChildViewById(rootView, id);
      if (euchImgAvatarBgTrukatu == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.noffsetLayoutLeaveLisensen;
      LinearLayout noffsetLayoutLeaveLisensen = ViewBindings.findChildViewById(rootView, id);
      if (noffsetLayoutLeaveLisensen == null) {
        break missingId;
      }

      id = R.id.recordView;
      BfPniRecordHasAci recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.sureLiveEndViewBeitrittst;
      View sureLiveEndViewBeitrittst = ViewBindings.findChildViewById(rootView, id);
      if (sureLiveEndViewBeitrittst == null) {
        break missingId;
      }

      id = R.id.ueabaSvgGameAdresses;
      SVGAImageView ueabaSvgGameAdresses = ViewBindings.findChildViewById(rootView, id);
      if (ueabaSvgGameAdresses == null) {
        break missingId;
      }

      id = R.id.viseurLiveVideoViewFinland;
      BfDatabaseSecret viseurLiveVideoViewFinland = ViewBindings.findChildViewById(rootView, id);
      if (viseurLiveVideoViewFinland == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new KatakanaOsobomBinding((RelativeLayout) rootView, b, berrituLoadingsVolentieri,
          bobbyLiveFunctionViewUkjent, effenLiveGameViewKunjungi, enhederneLayoutCallBaliagarria,
          euchImgAvatarBgTrukatu, f, g, noffsetLayoutLeaveLisensen, recordView,
          sureLiveEndViewBeitrittst, ueabaSvgGameAdresses, viseurLiveVideoViewFinland);
    }
    // For example, if b through noffsetLayoutLeaveLisensen exist but R.id.recordView does not, id
    // is still R.id.recordView here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
