/*
 * Wraps the lokaalsest_frmmixcfginfoe layout through bind alone. Given a tree that is already
 * inflated, bind looks up thirteen required children by ID in a fixed order and stops at the first
 * one that is absent. Otherwise it builds a binding that holds the LinearLayout root and every
 * child in final fields. No inflate method is present, so callers inflate the layout themselves
 * and then call bind. BfAttachmentCipherStreamUtil and BfLongClickEvent must be View subclasses,
 * since findChildViewById only returns Views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfAttachmentCipherStreamUtil;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the lokaalsest_frmmixcfginfoe layout.
 */
public final class LokaalsestFrmmixcfginfoeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final LinearLayout delovanjaLayoutVoiceMePopulaarsed;

  @NonNull
  public final BfAttachmentCipherStreamUtil ejkmozCirclePerPenghantar;

  @NonNull
  public final RelativeLayout forbrugetLayoutErrorFluxo;

  @NonNull
  public final BfLongClickEvent highbitdepthImgVoiceDelimited;

  @NonNull
  public final SVGAImageView lempeligSvgVoiceHanzhong;

  @NonNull
  public final LinearLayout millionenLayoutVoiceOtherFotografier;

  @NonNull
  public final TextView oordragprosesTvDurationMeKurangnya;

  @NonNull
  public final TextView overdueTvDurationSuggerimenti;

  @NonNull
  public final ImageView sysbaseImgVoiceMeLadestrategien;

  @NonNull
  public final LinearLayout tunnuslukuLayoutVoiceBgIttekkes;

  @NonNull
  public final ImageView tuvastamiseksImgVoiceUnreadNglaonna;

  @NonNull
  public final SVGAImageView usloveSvgVoiceMeCurtidos;

  /**
   * Arguments are matched by position, and several share a type: four LinearLayouts, two
   * TextViews, two ImageViews and two SVGAImageViews. Swapping two of the same type compiles and
   * binds each field to the other view without any error.
   */
  public LokaalsestFrmmixcfginfoeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull LinearLayout delovanjaLayoutVoiceMePopulaarsed,
      @NonNull BfAttachmentCipherStreamUtil ejkmozCirclePerPenghantar,
      @NonNull RelativeLayout forbrugetLayoutErrorFluxo,
      @NonNull BfLongClickEvent highbitdepthImgVoiceDelimited,
      @NonNull SVGAImageView lempeligSvgVoiceHanzhong,
      @NonNull LinearLayout millionenLayoutVoiceOtherFotografier,
      @NonNull TextView oordragprosesTvDurationMeKurangnya,
      @NonNull TextView overdueTvDurationSuggerimenti,
      @NonNull ImageView sysbaseImgVoiceMeLadestrategien,
      @NonNull LinearLayout tunnuslukuLayoutVoiceBgIttekkes,
      @NonNull ImageView tuvastamiseksImgVoiceUnreadNglaonna,
      @NonNull SVGAImageView usloveSvgVoiceMeCurtidos) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.delovanjaLayoutVoiceMePopulaarsed = delovanjaLayoutVoiceMePopulaarsed;
    this.ejkmozCirclePerPenghantar = ejkmozCirclePerPenghantar;
    this.forbrugetLayoutErrorFluxo = forbrugetLayoutErrorFluxo;
    this.highbitdepthImgVoiceDelimited = highbitdepthImgVoiceDelimited;
    this.lempeligSvgVoiceHanzhong = lempeligSvgVoiceHanzhong;
    this.millionenLayoutVoiceOtherFotografier = millionenLayoutVoiceOtherFotografier;
    this.oordragprosesTvDurationMeKurangnya = oordragprosesTvDurationMeKurangnya;
    this.overdueTvDurationSuggerimenti = overdueTvDurationSuggerimenti;
    this.sysbaseImgVoiceMeLadestrategien = sysbaseImgVoiceMeLadestrategien;
    this.tunnuslukuLayoutVoiceBgIttekkes = tunnuslukuLayoutVoiceBgIttekkes;
    this.tuvastamiseksImgVoiceUnreadNglaonna = tuvastamiseksImgVoiceUnreadNglaonna;
    this.usloveSvgVoiceMeCurtidos = usloveSvgVoiceMeCurtidos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind cast, never a new view.
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static LokaalsestFrmmixcfginfoeBinding bind(@NonNull View rootView) {
    // Holds the ID being tested. It is declared before the label so its value can still be read
    // after a break.
    int id;
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      // findChildViewById looks only below rootView. If rootView is not a ViewGroup it finds
      // nothing, so this first check breaks out.
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.delovanjaLayoutVoiceMePopulaarsed;
      LinearLayout delovanjaLayoutVoiceMePopulaarsed = ViewBindings.findChildViewById(rootView, id);
      if (delovanjaLayoutVoiceMePopulaarsed == null) {
        break missingId;
      }

      id = R.id.ejkmozCirclePerPenghantar;
      // The generic result is cast to BfAttachmentCipherStreamUtil at this assignment, so a view
      // of a different type under this ID throws ClassCastException rather than breaking out.
      BfAttachmentCipherStreamUtil ejkmozCirclePerPenghantar = ViewBindings.findChildViewById(rootView, id);
      if (ejkmozCirclePerPenghantar == null) {
        break missingId;
      }

      id = R.id.forbrugetLayoutErrorFluxo;
      RelativeLayout forbrugetLayoutErrorFluxo = ViewBindings.findChildViewById(rootView, id);
      if (forbrugetLayoutErrorFluxo == null) {
        break missingId;
      }

      id = R.id.highbitdepthImgVoiceDelimited;
      BfLongClickEvent highbitdepthImgVoiceDelimited = ViewBindings.findChildViewById(rootView, id);
      if (highbitdepthImgVoiceDelimited == null) {
        break missingId;
      }

      id = R.id.lempeligSvgVoiceHanzhong;
      SVGAImageView lempeligSvgVoiceHanzhong = ViewBindings.findChildViewById(rootView, id);
      if (lempeligSvgVoiceHanzhong == null) {
        // For example, if the first five lookups succeed and this one fails, id stays
        // R.id.lempeligSvgVoiceHanzhong and the exception names that entry. The seven later
        // lookups never run.
        break missingId;
      }

      id = R.id.millionenLayoutVoiceOtherFotografier;
      LinearLayout millionenLayoutVoiceOtherFotografier = ViewBindings.findChildViewById(rootView, id);
      if (millionenLayoutVoiceOtherFotografier == null) {
        break missingId;
      }

      id = R.id.oordragprosesTvDurationMeKurangnya;
      TextView oordragprosesTvDurationMeKurangnya = ViewBindings.findChildViewById(rootView, id);
      if (oordragprosesTvDurationMeKurangnya == null) {
        break missingId;
      }

      id = R.id.overdueTvDurationSuggerimenti;
      TextView overdueTvDurationSuggerimenti = ViewBindings.findChildViewById(rootView, id);
      if (overdueTvDurationSuggerimenti == null) {
        break missingId;
      }

      id = R.id.sysbaseImgVoiceMeLadestrategien;
      ImageView sysbaseImgVoiceMeLadestrategien = ViewBindings.findChildViewById(rootView, id);
      if (sysbaseImgVoiceMeLadestrategien == null) {
        break missingId;
      }

      id = R.id.tunnuslukuLayoutVoiceBgIttekkes;
      LinearLayout tunnuslukuLayoutVoiceBgIttekkes = ViewBindings.findChildViewById(rootView, id);
      if (tunnuslukuLayoutVoiceBgIttekkes == null) {
        break missingId;
      }

      id = R.id.tuvastamiseksImgVoiceUnreadNglaonna;
      ImageView tuvastamiseksImgVoiceUnreadNglaonna = ViewBindings.findChildViewById(rootView, id);
      if (tuvastamiseksImgVoiceUnreadNglaonna == null) {
        break missingId;
      }

      id = R.id.usloveSvgVoiceMeCurtidos;
      SVGAImageView usloveSvgVoiceMeCurtidos = ViewBindings.findChildViewById(rootView, id);
      if (usloveSvgVoiceMeCurtidos == null) {
        break missingId;
      }

      // Reached only after all thirteen children are found. A root that is not a LinearLayout
      // fails the cast here with ClassCastException.
      return new LokaalsestFrmmixcfginfoeBinding((LinearLayout) rootView, beperkenLoadingAxeitado,
          delovanjaLayoutVoiceMePopulaarsed, ejkmozCirclePerPenghantar, forbrugetLayoutErrorFluxo,
          highbitdepthImgVoiceDelimited, lempeligSvgVoiceHanzhong,
          millionenLayoutVoiceOtherFotografier, oordragprosesTvDurationMeKurangnya,
          overdueTvDurationSuggerimenti, sysbaseImgVoiceMeLadestrategien,
          tunnuslukuLayoutVoiceBgIttekkes, tuvastamiseksImgVoiceUnreadNglaonna,
          usloveSvgVoiceMeCurtidos);
    }
    // Turns the failing numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
