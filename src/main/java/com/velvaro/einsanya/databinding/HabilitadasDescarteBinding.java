/*
 * Holds typed references to the views of one screen, so callers reach them as fields instead of
 * looking them up again. Only the constructor fills the fields, so the caller locates each view
 * and passes it in. getRoot returns the rootView given first. rootView and rootLayout are separate
 * parameters and may be different views.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.alarm.BfTryCatch;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the habilitadas_descarte layout (callers look the views up and pass them in).
 */
public final class HabilitadasDescarteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutNotData;

  @NonNull
  public final SRecyclerView recyclerView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RelativeLayout layoutRecycler;

  @NonNull
  public final BfTryCatch toolbarView;

  /**
   * Stores each argument unchanged, and the parameter order is the only link between a view and
   * its field. rootView, rootLayout and layoutRecycler are all RelativeLayouts, so swapping any
   * two of them compiles but binds the wrong view.
   */
  public HabilitadasDescarteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout layoutNotData,
      @NonNull SRecyclerView recyclerView, @NonNull EditText editSearch, @NonNull TextView tvSearch,
      @NonNull RelativeLayout layoutRecycler, @NonNull BfTryCatch toolbarView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutNotData = layoutNotData;
    this.recyclerView = recyclerView;
    this.editSearch = editSearch;
    this.tvSearch = tvSearch;
    this.layoutRecycler = layoutRecycler;
    this.toolbarView = toolbarView;
  }

  /**
   * Returns the rootView passed to the constructor, as ViewBinding requires; the RelativeLayout
   * return type lets callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
