/*
 * Inflates the njej_diunggah layout and binds two TextViews and a BfLongClickEvent view under a
 * LinearLayout root. Either inflate overload ends in bind, which finds each child by id in a fixed
 * order. bind constructs the binding only if all three exist; the first absent one aborts with an
 * exception carrying its resource name.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the njej_diunggah layout.
 */
public final class NjejDiunggahBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView batzuekTvInfoMeetodid;

  @NonNull
  public final TextView distributorTvGetLatcha;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  public NjejDiunggahBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batzuekTvInfoMeetodid, @NonNull TextView distributorTvGetLatcha,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek) {
    this.rootView = rootView;
    this.batzuekTvInfoMeetodid = batzuekTvInfoMeetodid;
    this.distributorTvGetLatcha = distributorTvGetLatcha;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NjejDiunggahBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NjejDiunggahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's kind of layout params
    // without adding it; adding happens on the next line only when requested.
    View root = inflater.inflate(R.layout.njej_diunggah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static NjejDiunggahBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first miss. If distributorTvGetLatcha is absent, id holds its id when the
    // block exits, and hakikishoImgCloseGonbidatuek is never searched for.
    missingId: {
      id = R.id.batzuekTvInfoMeetodid;
      TextView batzuekTvInfoMeetodid = ViewBindings.findChildViewById(rootView, id);
      if (batzuekTvInfoMeetodid == null) {
        break missingId;
      }

      id = R.id.distributorTvGetLatcha;
      TextView distributorTvGetLatcha = ViewBindings.findChildViewById(rootView, id);
      if (distributorTvGetLatcha == null) {
        break missingId;
      }

      id = R.id.hakikishoImgCloseGonbidatuek;
      BfLongClickEvent hakikishoImgCloseGonbidatuek = ViewBindings.findChildViewById(rootView, id);
      if (hakikishoImgCloseGonbidatuek == null) {
        break missingId;
      }

      return new NjejDiunggahBinding((LinearLayout) rootView, batzuekTvInfoMeetodid,
          distributorTvGetLatcha, hakikishoImgCloseGonbidatuek);
    }
    // The message joins a fixed prefix with the full resource name of the failed id, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
