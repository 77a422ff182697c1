/*
 * Gives typed access to the views of the visibilities_jetnews layout, whose root is a
 * RelativeLayout. inflate inflates the layout into the given parent, attaches it, then checks the
 * required child ids one at a time. It passes the found views to the constructor, which stores
 * them in public final fields. One required child, sigpipeLayoutAvatarDecelerated, must be present
 * but is not stored. A missing child ends inflate with a NullPointerException that names the
 * missing resource.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

public final class VisibilitiesJetnewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animationImage;

  @NonNull
  public final BfLongClickEvent clickView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores arguments by position. For example, the SVGAImageView bandageAvgImagePoption becomes
   * animationImage and the TextView toistossaMountNameEsborrat becomes subtitleText.
   */
  public VisibilitiesJetnewsBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView bandageAvgImagePoption,
      @NonNull BfLongClickEvent casaImgAvatarFrameKausutaja,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull TextView initiativeTvTitlePinezkowych,
      @NonNull RelativeLayout sangLayoutHeadAmealikwa,
      @NonNull TextView toistossaMountNameEsborrat) {
    this.rootView = rootView;
    this.animationImage = bandageAvgImagePoption;
    this.clickView = casaImgAvatarFrameKausutaja;
    this.avatarImage = erenImgAvatarUnpredictable;
    this.titleText = initiativeTvTitlePinezkowych;
    this.contentLayout = sangLayoutHeadAmealikwa;
    this.subtitleText = toistossaMountNameEsborrat;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout that inflate attached to the parent.
    return rootView;
  }

  @NonNull
  public static VisibilitiesJetnewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false so the parent only supplies layout params; the next line does the real
    // attaching.
    View rootView = inflater.inflate(R.layout.visibilities_jetnews, parent, false);
    // The view is attached before validation, so it stays in the parent even when a lookup below
    // fails.
    parent.addView(rootView);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from any check skips the return and falls through to the error path, with id left on
    // the id that failed.
    missingId: {
      id = R.id.bandageAvgImagePoption;
      SVGAImageView bandageAvgImagePoption = ViewBindings.findChildViewById(rootView, id);
      if (bandageAvgImagePoption == null) {
        break missingId;
      }

      id = R.id.casaImgAvatarFrameKausutaja;
      BfLongClickEvent casaImgAvatarFrameKausutaja = ViewBindings.findChildViewById(rootView, id);
      if (casaImgAvatarFrameKausutaja == null) {
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.initiativeTvTitlePinezkowych;
      TextView initiativeTvTitlePinezkowych = ViewBindings.findChildViewById(rootView, id);
      if (initiativeTvTitlePinezkowych == null) {
        break missingId;
      }

      id = R.id.sangLayoutHeadAmealikwa;
      RelativeLayout sangLayoutHeadAmealikwa = ViewBindings.findChildViewById(rootView, id);
      if (sangLayoutHeadAmealikwa == null) {
        break missingId;
      }

      // Required to exist, but not kept in the binding.
      id = R.id.sigpipeLayoutAvatarDecelerated;
      RelativeLayout sigpipeLayoutAvatarDecelerated = ViewBindings.findChildViewById(rootView, id);
      if (sigpipeLayoutAvatarDecelerated == null) {
        break missingId;
      }

      id = R.id.toistossaMountNameEsborrat;
      TextView toistossaMountNameEsborrat = ViewBindings.findChildViewById(rootView, id);
      if (toistossaMountNameEsborrat == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new VisibilitiesJetnewsBinding((RelativeLayout) rootView, bandageAvgImagePoption,
          casaImgAvatarFrameKausutaja, erenImgAvatarUnpredictable, initiativeTvTitlePinezkowych,
          sangLayoutHeadAmealikwa, toistossaMountNameEsborrat);
    }
    // For example, if casaImgAvatarFrameKausutaja cannot be found, id still holds that value. The
    // message then ends with its full "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
