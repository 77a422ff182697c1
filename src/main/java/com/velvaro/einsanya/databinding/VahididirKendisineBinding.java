/*
 * Wraps an already inflated layout that has a LinearLayout root and six children: three
 * ImageViews, two TextViews and an SVGAImageView. bind is the only place the class finds views
 * itself. It runs its lookups in a fixed order and either returns a complete binding or throws.
 * The class has no inflate, so callers must create the view tree first and pass its root in.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;

/**
 * Binds the vahididir_kendisine layout.
 */
public final class VahididirKendisineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView contacteuImgCallHangUpWorkloadclassifier;

  @NonNull
  public final TextView crashTvCallTextHerrington;

  @NonNull
  public final SVGAImageView inflightSvgCallAnswerDesactivou;

  @NonNull
  public final ImageView kasutustingimusiImgCallAvatarCorruptor;

  @NonNull
  public final TextView stacksizeTvCallNamePia;

  @NonNull
  public final ImageView volumineuxImgHeardAvatarCurtidos;

  public VahididirKendisineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contacteuImgCallHangUpWorkloadclassifier,
      @NonNull TextView crashTvCallTextHerrington,
      @NonNull SVGAImageView inflightSvgCallAnswerDesactivou,
      @NonNull ImageView kasutustingimusiImgCallAvatarCorruptor,
      @NonNull TextView stacksizeTvCallNamePia,
      @NonNull ImageView volumineuxImgHeardAvatarCurtidos) {
    this.rootView = rootView;
    this.contacteuImgCallHangUpWorkloadclassifier = contacteuImgCallHangUpWorkloadclassifier;
    this.crashTvCallTextHerrington = crashTvCallTextHerrington;
    this.inflightSvgCallAnswerDesactivou = inflightSvgCallAnswerDesactivou;
    this.kasutustingimusiImgCallAvatarCorruptor = kasutustingimusiImgCallAvatarCorruptor;
    this.stacksizeTvCallNamePia = stacksizeTvCallNamePia;
    this.volumineuxImgHeardAvatarCurtidos = volumineuxImgHeardAvatarCurtidos;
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
  public static VahididirKendisineBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the children of rootView and their descendants,
    // never rootView itself. It returns null when rootView is not a ViewGroup, and in that case
    // the first lookup fails and the exception names contacteuImgCallHangUpWorkloadclassifier.
    int id;
    missingId: {
      // Lookups run in field order, and each one writes id before searching, so a break leaves id
      // at the missing view. For example, if the first three views are found and
      // kasutustingimusiImgCallAvatarCorruptor is not, id holds its id and the last two views are
      // never searched.
      id = R.id.contacteuImgCallHangUpWorkloadclassifier;
      ImageView contacteuImgCallHangUpWorkloadclassifier = ViewBindings.findChildViewById(rootView, id);
      if (contacteuImgCallHangUpWorkloadclassifier == null) {
        break missingId;
      }

      id = R.id.crashTvCallTextHerrington;
      TextView crashTvCallTextHerrington = ViewBindings.findChildViewById(rootView, id);
      if (crashTvCallTextHerrington == null) {
        break missingId;
      }

      id = R.id.inflightSvgCallAnswerDesactivou;
      // The found view is cast to SVGAImageView on assignment. A view of another class under this
      // id therefore throws ClassCastException instead of breaking out.
      SVGAImageView inflightSvgCallAnswerDesactivou = ViewBindings.findChildViewById(rootView, id);
      if (inflightSvgCallAnswerDesactivou == null) {
        break missingId;
      }

      id = R.id.kasutustingimusiImgCallAvatarCorruptor;
      ImageView kasutustingimusiImgCallAvatarCorruptor = ViewBindings.findChildViewById(rootView, id);
      if (kasutustingimusiImgCallAvatarCorruptor == null) {
        break missingId;
      }

      id = R.id.stacksizeTvCallNamePia;
      TextView stacksizeTvCallNamePia = ViewBindings.findChildViewById(rootView, id);
      if (stacksizeTvCallNamePia == null) {
        break missingId;
      }

      id = R.id.volumineuxImgHeardAvatarCurtidos;
      ImageView volumineuxImgHeardAvatarCurtidos = ViewBindings.findChildViewById(rootView, id);
      if (volumineuxImgHeardAvatarCurtidos == null) {
        break missingId;
      }

      return new VahididirKendisineBinding((LinearLayout) rootView,
          contacteuImgCallHangUpWorkloadclassifier, crashTvCallTextHerrington,
          inflightSvgCallAnswerDesactivou, kasutustingimusiImgCallAvatarCorruptor,
          stacksizeTvCallNamePia, volumineuxImgHeardAvatarCurtidos);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
