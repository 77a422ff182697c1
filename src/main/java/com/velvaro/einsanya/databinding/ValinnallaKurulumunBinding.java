/*
 * Gives typed access to a RelativeLayout-rooted view tree that mixes text, image, SVGA animation,
 * video, progress and list views. There is no inflate or lookup step. Instances come only from the
 * constructor, which stores each view argument in a public final field, and getRoot returns the
 * stored root. Argument names and field names often disagree, so each field is fixed by its
 * argument's position, not by any matching name. Anyone building this binding must pass views in
 * exactly the constructor's order.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

import xyz.doikki.videoplayer.player.VideoView;

public final class ValinnallaKurulumunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animationImage;

  @NonNull
  public final BfLongClickEvent secondaryButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final BfLongClickEvent clickView;

  @NonNull
  public final SVGAImageView effectAnimation;

  @NonNull
  public final BfLongClickEvent actionView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BfLongClickEvent closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final SVGAImageView loadingAnimation;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final BfLongClickEvent secondActionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BfLongClickEvent primaryButton;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final SVGAImageView badgeAnimation;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RoundedImageView roomAvatarImage;

  /**
   * Assigns by position, not by name. Several arguments share a name with a different field, and
   * some types differ too: the LinearLayout argument badgeAnimation goes to headerLayout, not to
   * the SVGAImageView field badgeAnimation.
   */
  public ValinnallaKurulumunBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView portraitTextView, @NonNull SVGAImageView animationImage,
      @NonNull View viewDivider, @NonNull BfLongClickEvent closeButton,
      @NonNull LinearLayout badgeAnimation, @NonNull TextView viewArInfoTextView,
      @NonNull ImageView effectAnimation, @NonNull TextView viewStickerItemLockDes,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout bodyLayout, @NonNull SVGAImageView dashboardImage,
      @NonNull VideoView videoPlayer, @NonNull TextView viewStickerItemLockTitle,
      @NonNull TextView viewVerificationCodeDesc, @NonNull TextView viewVerificationCodeTips,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView nameText, @NonNull TextView hintText,
      @NonNull SVGAImageView playAnimation, @NonNull BfLongClickEvent doneButton,
      @NonNull BfLongClickEvent primaryButton, @NonNull LinearLayout playerLayout,
      @NonNull RoundedImageView videoCover, @NonNull SVGAImageView viewAnimation,
      @NonNull RelativeLayout viewStickerItemLock, @NonNull RoundedImageView voiceAvatar,
      @NonNull BfLongClickEvent timerButton, @NonNull BfLongClickEvent backButton,
      @NonNull LinearLayout previewLayout, @NonNull RecyclerView viewStickerItemLockList,
      @NonNull LinearLayout viewStickerItemLockUnlock, @NonNull BfLongClickEvent moreButton) {
    this.rootView = rootView;
    this.captionText = bodyText;
    this.subtitleText = portraitTextView;
    this.animationImage = animationImage;
    this.dividerView = viewDivider;
    // The argument named closeButton lands in clickView; the closeButton field is filled from the
    // last argument, moreButton.
    this.clickView = closeButton;
    // This LinearLayout argument fills headerLayout. The badgeAnimation field receives
    // viewAnimation further down.
    this.headerLayout = badgeAnimation;
    this.infoText = viewArInfoTextView;
    // The ImageView argument named effectAnimation fills iconImage. The effectAnimation field
    // comes from dashboardImage on a later line.
    this.iconImage = effectAnimation;
    this.statusText = viewStickerItemLockDes;
    this.progressBar = progressBar;
    // footerLayout comes from the bottomLayout argument, idLayout comes from the footerLayout
    // argument, and the bottomLayout field comes from viewStickerItemLockUnlock.
    this.footerLayout = bottomLayout;
    // Likewise overlayLayout comes from bodyLayout, and the bodyLayout field comes from the
    // overlayLayout argument.
    this.overlayLayout = bodyLayout;
    this.effectAnimation = dashboardImage;
    this.videoPlayer = videoPlayer;
    this.labelText = viewStickerItemLockTitle;
    this.aboutText = viewVerificationCodeDesc;
    this.hintText = viewVerificationCodeTips;
    this.idLayout = footerLayout;
    this.bodyLayout = overlayLayout;
    this.titleText = nameText;
    // valueText takes the hintText argument, while the hintText field takes
    // viewVerificationCodeTips.
    this.valueText = hintText;
    this.loadingAnimation = playAnimation;
    this.actionView = doneButton;
    // The primaryButton argument fills secondActionView; the primaryButton field is filled from
    // timerButton.
    this.secondActionView = primaryButton;
    this.listLayout = playerLayout;
    this.thumbnailImage = videoCover;
    this.badgeAnimation = viewAnimation;
    this.panelLayout = viewStickerItemLock;
    this.roomAvatarImage = voiceAvatar;
    this.primaryButton = timerButton;
    this.secondaryButton = backButton;
    this.extraLayout = previewLayout;
    this.recyclerList = viewStickerItemLockList;
    this.bottomLayout = viewStickerItemLockUnlock;
    this.closeButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout passed as the constructor's first argument.
    return rootView;
  }
}
