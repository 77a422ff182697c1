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

/**
 * Holds a RelativeLayout root and thirty-five child views. It is built only through its
 * constructor, so the caller must locate and pass every view.
 */
public final class ValinnallaKurulumunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animationImage;

  @NonNull
  public final BfLongClickEvent backButton;

  @NonNull
  public final LinearLayout badgeAnimation;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BfLongClickEvent closeButton;

  @NonNull
  public final SVGAImageView dashboardImage;

  @NonNull
  public final BfLongClickEvent doneButton;

  @NonNull
  public final ImageView effectAnimation;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BfLongClickEvent moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final SVGAImageView playAnimation;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView portraitTextView;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final BfLongClickEvent primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BfLongClickEvent timerButton;

  @NonNull
  public final RoundedImageView videoCover;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final SVGAImageView viewAnimation;

  @NonNull
  public final TextView viewArInfoTextView;

  /**
   * Typed as plain View, so any view class fits this slot.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final RelativeLayout viewStickerItemLock;

  @NonNull
  public final TextView viewStickerItemLockDes;

  @NonNull
  public final RecyclerView viewStickerItemLockList;

  @NonNull
  public final TextView viewStickerItemLockTitle;

  @NonNull
  public final LinearLayout viewStickerItemLockUnlock;

  @NonNull
  public final TextView viewVerificationCodeDesc;

  @NonNull
  public final TextView viewVerificationCodeTips;

  @NonNull
  public final RoundedImageView voiceAvatar;

  /**
   * Parameters follow a different order than the fields above, and arguments bind by position.
   * Nine TextViews, six BfLongClickEvents, six LinearLayouts and four SVGAImageViews share types,
   * so a misordered call compiles and binds the wrong view.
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
    // Nothing is checked here. @NonNull is only an annotation, so a null argument is stored and
    // shows up only where that field is used.
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.portraitTextView = portraitTextView;
    this.animationImage = animationImage;
    this.viewDivider = viewDivider;
    this.closeButton = closeButton;
    this.badgeAnimation = badgeAnimation;
    this.viewArInfoTextView = viewArInfoTextView;
    this.effectAnimation = effectAnimation;
    this.viewStickerItemLockDes = viewStickerItemLockDes;
    this.progressBar = progressBar;
    this.bottomLayout = bottomLayout;
    this.bodyLayout = bodyLayout;
    this.dashboardImage = dashboardImage;
    this.videoPlayer = videoPlayer;
    this.viewStickerItemLockTitle = viewStickerItemLockTitle;
    this.viewVerificationCodeDesc = viewVerificationCodeDesc;
    this.viewVerificationCodeTips = viewVerificationCodeTips;
    this.footerLayout = footerLayout;
    this.overlayLayout = overlayLayout;
    this.nameText = nameText;
    this.hintText = hintText;
    this.playAnimation = playAnimation;
    this.doneButton = doneButton;
    this.primaryButton = primaryButton;
    this.playerLayout = playerLayout;
    this.videoCover = videoCover;
    this.viewAnimation = viewAnimation;
    this.viewStickerItemLock = viewStickerItemLock;
    this.voiceAvatar = voiceAvatar;
    this.timerButton = timerButton;
    this.backButton = backButton;
    this.previewLayout = previewLayout;
    this.viewStickerItemLockList = viewStickerItemLockList;
    this.viewStickerItemLockUnlock = viewStickerItemLockUnlock;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
