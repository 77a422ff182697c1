/*
 * Creates a typed holder for the installerte_tidal layout, whose LinearLayout root contains a
 * ProgressBar, a BfLongClickEvent view and a VideoView. The one-argument inflate forwards to the
 * three-argument one, which inflates the tree and calls bind. bind finds the three children in
 * order and returns a binding or throws, naming the first one absent.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the installerte_tidal layout.
 */
public final class InstallerteTidalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final VideoView irabaztekoVideoViewFiltrujte;

  public InstallerteTidalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull VideoView irabaztekoVideoViewFiltrujte) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.irabaztekoVideoViewFiltrujte = irabaztekoVideoViewFiltrujte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller places it.
   */
  @NonNull
  public static InstallerteTidalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerteTidalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.installerte_tidal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static InstallerteTidalBinding bind(@NonNull View rootView) {
    int id;
    // Example: if beperkenLoadingAxeitado is found but hakikishoImgCloseGonbidatuek is not, the
    // break leaves id at R.id.hakikishoImgCloseGonbidatuek and the VideoView is never searched
    // for.
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.hakikishoImgCloseGonbidatuek;
      BfLongClickEvent hakikishoImgCloseGonbidatuek = ViewBindings.findChildViewById(rootView, id);
      if (hakikishoImgCloseGonbidatuek == null) {
        break missingId;
      }

      id = R.id.irabaztekoVideoViewFiltrujte;
      VideoView irabaztekoVideoViewFiltrujte = ViewBindings.findChildViewById(rootView, id);
      if (irabaztekoVideoViewFiltrujte == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after all three
      // lookups succeed.
      return new InstallerteTidalBinding((LinearLayout) rootView, beperkenLoadingAxeitado,
          hakikishoImgCloseGonbidatuek, irabaztekoVideoViewFiltrujte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
