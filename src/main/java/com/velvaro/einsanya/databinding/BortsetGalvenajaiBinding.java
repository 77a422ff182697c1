/*
 * Holds final references to the ConstraintLayout root of the bortset_galvenajai layout and twelve
 * of its children: a Toolbar, an EditText, a RecyclerView, a BfLongClickEvent, four TextViews,
 * three LinearLayouts and a RelativeLayout. The class only stores what its constructor receives
 * and exposes the root through getRoot. Finding the views and matching them to parameters is left
 * to the caller.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the bortset_galvenajai layout (callers look the views up and pass them in).
 */
public final class BortsetGalvenajaiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout atidLayoutBgAitd;

  @NonNull
  public final BfLongClickEvent constrastImgBreakMaksimiresoluutio;

  @NonNull
  public final TextView dependiendoTvNumber8Regiobank;

  @NonNull
  public final EditText funnenEditTitleGrain;

  @NonNull
  public final TextView korralikudTvNumber12Recevront;

  @NonNull
  public final TextView ontgrendelTvNumber16Keyboard;

  @NonNull
  public final Toolbar pickingToolbarJooksnud;

  @NonNull
  public final LinearLayout realLayoutWheatNumber8Linkova;

  @NonNull
  public final RecyclerView telefonunlaRecyclerLabelOminaisuudesta;

  @NonNull
  public final LinearLayout usirudieLayoutWheatNumber16Nollataan;

  @NonNull
  public final LinearLayout vychutnejteLayoutWheatNumber12Loenduste;

  @NonNull
  public final TextView xiaosongTvSubmitOdabran;

  /**
   * Four TextView and three LinearLayout parameters sit in the same list, so a caller that swaps
   * two of the same type still compiles and binds the wrong view. Keep the parameter order, which
   * follows the alphabetical order of the field names.
   */
  public BortsetGalvenajaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout atidLayoutBgAitd,
      @NonNull BfLongClickEvent constrastImgBreakMaksimiresoluutio,
      @NonNull TextView dependiendoTvNumber8Regiobank, @NonNull EditText funnenEditTitleGrain,
      @NonNull TextView korralikudTvNumber12Recevront,
      @NonNull TextView ontgrendelTvNumber16Keyboard, @NonNull Toolbar pickingToolbarJooksnud,
      @NonNull LinearLayout realLayoutWheatNumber8Linkova,
      @NonNull RecyclerView telefonunlaRecyclerLabelOminaisuudesta,
      @NonNull LinearLayout usirudieLayoutWheatNumber16Nollataan,
      @NonNull LinearLayout vychutnejteLayoutWheatNumber12Loenduste,
      @NonNull TextView xiaosongTvSubmitOdabran) {
    // No null check runs here; @NonNull is only an annotation, so a null argument fails later when
    // that field is used.
    this.rootView = rootView;
    this.atidLayoutBgAitd = atidLayoutBgAitd;
    this.constrastImgBreakMaksimiresoluutio = constrastImgBreakMaksimiresoluutio;
    this.dependiendoTvNumber8Regiobank = dependiendoTvNumber8Regiobank;
    this.funnenEditTitleGrain = funnenEditTitleGrain;
    this.korralikudTvNumber12Recevront = korralikudTvNumber12Recevront;
    this.ontgrendelTvNumber16Keyboard = ontgrendelTvNumber16Keyboard;
    this.pickingToolbarJooksnud = pickingToolbarJooksnud;
    this.realLayoutWheatNumber8Linkova = realLayoutWheatNumber8Linkova;
    this.telefonunlaRecyclerLabelOminaisuudesta = telefonunlaRecyclerLabelOminaisuudesta;
    this.usirudieLayoutWheatNumber16Nollataan = usirudieLayoutWheatNumber16Nollataan;
    this.vychutnejteLayoutWheatNumber12Loenduste = vychutnejteLayoutWheatNumber12Loenduste;
    this.xiaosongTvSubmitOdabran = xiaosongTvSubmitOdabran;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
