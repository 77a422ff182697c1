/*
 * Holds typed references to a RelativeLayout root and sixteen other references, all found by the
 * caller and passed to the constructor. They are an SVGAImageView, two RecyclerViews, a
 * FrameLayout, a plain View, an AppCompatEditText, two BfLongClickEvent views and eight values
 * typed with classes from the macrobenchmark package. One extra field is not a parameter but
 * shares another field's object. getRoot returns the root with its RelativeLayout type.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfDetailsPresenter;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfInterfaceResult;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfMethodTypeVarsAttr;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfNaturalOrderWeigher;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfProjectionDecoder;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfPushDecryptDrainedJob;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfRemoteControlManager;
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfSvImageToGalleryWrkr;

/**
 * Binds the honored_uwezo layout (callers look the views up and pass them in).
 */
public final class HonoredUwezoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView bandageAvgImagePoption;

  @NonNull
  public final BfPushDecryptDrainedJob comparadoLayoutRoomMultipleGameBesed;

  @NonNull
  public final BfSvImageToGalleryWrkr creandoLayoutFunctionViewDelila;

  @NonNull
  public final BfRemoteControlManager esitageLayoutRoomGuideViewDelmnoqrst;

  @NonNull
  public final BfNaturalOrderWeigher ezingaphezuLayoutRoomMountJoinViewSzkennelt;

  @NonNull
  public final BfMethodTypeVarsAttr humongousLayoutRoomGameViewOnte;

  @NonNull
  public final BfDetailsPresenter jednaloLiveGiftItemViewMobilnu;

  @NonNull
  public final RecyclerView luisteraarRecyclerLtrtsurmixlev;

  @NonNull
  public final FrameLayout marcatLayoutSafely;

  @NonNull
  public final RecyclerView niedrigererRecyclerChatGodkjenning;

  @NonNull
  public final BfLongClickEvent odstranjujemImgSendChatCloned;

  /**
   * Typed only as View, so callers need a cast to reach methods of any subclass.
   */
  @NonNull
  public final View prekViewComprenez;

  @NonNull
  public final BfProjectionDecoder savininkoLayoutRoomMusicViewLuaithe;

  @NonNull
  public final BfLongClickEvent solitamenteImgSeatBgAil;

  @NonNull
  public final BfInterfaceResult voletLayoutRoomCallViewGordetzen;

  @NonNull
  public final AppCompatEditText websivuEditMsgBashkohesh;

  /**
   * Has no constructor parameter of its own; it is filled from
   * ezingaphezuLayoutRoomMountJoinViewSzkennelt, so calls made through either field act on the
   * same BfNaturalOrderWeigher instance.
   */
  @NonNull
  public final BfNaturalOrderWeigher f;

  /**
   * Takes the sixteen references after the root in alphabetical order of field name, which is
   * where a new one would go. Some parameters share a type: luisteraarRecyclerLtrtsurmixlev and
   * niedrigererRecyclerChatGodkjenning, and odstranjujemImgSendChatCloned and
   * solitamenteImgSeatBgAil. Swapping either pair compiles but binds the wrong view.
   */
  public HonoredUwezoBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView bandageAvgImagePoption,
      @NonNull BfPushDecryptDrainedJob comparadoLayoutRoomMultipleGameBesed,
      @NonNull BfSvImageToGalleryWrkr creandoLayoutFunctionViewDelila,
      @NonNull BfRemoteControlManager esitageLayoutRoomGuideViewDelmnoqrst,
      @NonNull BfNaturalOrderWeigher ezingaphezuLayoutRoomMountJoinViewSzkennelt,
      @NonNull BfMethodTypeVarsAttr humongousLayoutRoomGameViewOnte,
      @NonNull BfDetailsPresenter jednaloLiveGiftItemViewMobilnu,
      @NonNull RecyclerView luisteraarRecyclerLtrtsurmixlev,
      @NonNull FrameLayout marcatLayoutSafely,
      @NonNull RecyclerView niedrigererRecyclerChatGodkjenning,
      @NonNull BfLongClickEvent odstranjujemImgSendChatCloned, @NonNull View prekViewComprenez,
      @NonNull BfProjectionDecoder savininkoLayoutRoomMusicViewLuaithe,
      @NonNull BfLongClickEvent solitamenteImgSeatBgAil,
      @NonNull BfInterfaceResult voletLayoutRoomCallViewGordetzen,
      @NonNull AppCompatEditText websivuEditMsgBashkohesh) {
    this.rootView = rootView;
    this.bandageAvgImagePoption = bandageAvgImagePoption;
    this.comparadoLayoutRoomMultipleGameBesed = comparadoLayoutRoomMultipleGameBesed;
    this.creandoLayoutFunctionViewDelila = creandoLayoutFunctionViewDelila;
    this.esitageLayoutRoomGuideViewDelmnoqrst = esitageLayoutRoomGuideViewDelmnoqrst;
    this.ezingaphezuLayoutRoomMountJoinViewSzkennelt = ezingaphezuLayoutRoomMountJoinViewSzkennelt;
    this.humongousLayoutRoomGameViewOnte = humongousLayoutRoomGameViewOnte;
    this.jednaloLiveGiftItemViewMobilnu = jednaloLiveGiftItemViewMobilnu;
    this.luisteraarRecyclerLtrtsurmixlev = luisteraarRecyclerLtrtsurmixlev;
    this.marcatLayoutSafely = marcatLayoutSafely;
    this.niedrigererRecyclerChatGodkjenning = niedrigererRecyclerChatGodkjenning;
    this.odstranjujemImgSendChatCloned = odstranjujemImgSendChatCloned;
    this.prekViewComprenez = prekViewComprenez;
    this.savininkoLayoutRoomMusicViewLuaithe = savininkoLayoutRoomMusicViewLuaithe;
    this.solitamenteImgSeatBgAil = solitamenteImgSeatBgAil;
    this.voletLayoutRoomCallViewGordetzen = voletLayoutRoomCallViewGordetzen;
    this.websivuEditMsgBashkohesh = websivuEditMsgBashkohesh;
    // Runs last, copying a field already set above. Because f has no argument of its own, a caller
    // cannot give it a different object from ezingaphezuLayoutRoomMountJoinViewSzkennelt.
    this.f = ezingaphezuLayoutRoomMountJoinViewSzkennelt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
