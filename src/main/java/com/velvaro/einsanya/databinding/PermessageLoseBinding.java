/*
 * Holds typed references to a RelativeLayout root, five views of type BfLongClickEvent and one
 * TextView, all passed in through the constructor rather than looked up here.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the permessage_lose layout (callers look the views up and pass them in).
 */
public final class PermessageLoseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BfLongClickEvent aeglaneImgStart5Desain;

  @NonNull
  public final BfLongClickEvent daggersImgStart2Praeguse;

  @NonNull
  public final BfLongClickEvent mahdollisimmanImgStart3Seno;

  @NonNull
  public final BfLongClickEvent oletuskieliImgStart1Multisound;

  @NonNull
  public final TextView overgezetTvNextTimeCijelo;

  @NonNull
  public final BfLongClickEvent sconImgStart4Tagastamine;

  /**
   * Five parameters share the BfLongClickEvent type, so the compiler does not check their order;
   * they follow alphabetical field names, not the digit in each name, which gives 5, 2, 3, 1 and
   * then 4 after the TextView.
   */
  public PermessageLoseBinding(@NonNull RelativeLayout rootView,
      @NonNull BfLongClickEvent aeglaneImgStart5Desain,
      @NonNull BfLongClickEvent daggersImgStart2Praeguse,
      @NonNull BfLongClickEvent mahdollisimmanImgStart3Seno,
      @NonNull BfLongClickEvent oletuskieliImgStart1Multisound,
      @NonNull TextView overgezetTvNextTimeCijelo,
      @NonNull BfLongClickEvent sconImgStart4Tagastamine) {
    // References are kept as given; @NonNull is not enforced at runtime.
    this.rootView = rootView;
    this.aeglaneImgStart5Desain = aeglaneImgStart5Desain;
    this.daggersImgStart2Praeguse = daggersImgStart2Praeguse;
    this.mahdollisimmanImgStart3Seno = mahdollisimmanImgStart3Seno;
    this.oletuskieliImgStart1Multisound = oletuskieliImgStart1Multisound;
    this.overgezetTvNextTimeCijelo = overgezetTvNextTimeCijelo;
    this.sconImgStart4Tagastamine = sconImgStart4Tagastamine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root comes back typed as RelativeLayout.
    return rootView;
  }
}
