/*
 * Inflates the sicherungsdatei_viewed layout, finds its ten required child views by resource ID
 * and keeps them in final fields alongside the LinearLayout root. inflate always ends in bind, so
 * any instance built that way has every child present. bind can also be called directly on a root
 * that was inflated elsewhere. A missing child stops construction with a NullPointerException.
 * Nothing is cached between calls, so each call looks every view up again.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the sicherungsdatei_viewed layout.
 */
public final class SicherungsdateiViewedBinding implements ViewBinding {
  /**
   * The root is typed as a LinearLayout because bind casts the view it is given to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar beperkenLoadingAxeitado;

  @NonNull
  public final TabLayout doplnokTabLayoutFlussu;

  @NonNull
  public final RelativeLayout ficherosLayoutWebPhasebeam;

  @NonNull
  public final BfLongClickEvent hakikishoImgCloseGonbidatuek;

  @NonNull
  public final RelativeLayout magreresultaLayoutWebLoadingAtliks;

  @NonNull
  public final BfLongClickEvent megtekinthetedImgGameCloseTersinkronisasi;

  @NonNull
  public final RelativeLayout mugikorraLayoutGameListItal;

  @NonNull
  public final ViewPager oharraViewPagerTemaer;

  @NonNull
  public final ImageView tvserImgGameClosesAshmem;

  @NonNull
  public final WebView webView;

  /**
   * Copies the references without any checks; only the path through bind guarantees that each one
   * was found.
   */
  public SicherungsdateiViewedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar beperkenLoadingAxeitado, @NonNull TabLayout doplnokTabLayoutFlussu,
      @NonNull RelativeLayout ficherosLayoutWebPhasebeam,
      @NonNull BfLongClickEvent hakikishoImgCloseGonbidatuek,
      @NonNull RelativeLayout magreresultaLayoutWebLoadingAtliks,
      @NonNull BfLongClickEvent megtekinthetedImgGameCloseTersinkronisasi,
      @NonNull RelativeLayout mugikorraLayoutGameListItal, @NonNull ViewPager oharraViewPagerTemaer,
      @NonNull ImageView tvserImgGameClosesAshmem, @NonNull WebView webView) {
    this.rootView = rootView;
    this.beperkenLoadingAxeitado = beperkenLoadingAxeitado;
    this.doplnokTabLayoutFlussu = doplnokTabLayoutFlussu;
    this.ficherosLayoutWebPhasebeam = ficherosLayoutWebPhasebeam;
    this.hakikishoImgCloseGonbidatuek = hakikishoImgCloseGonbidatuek;
    this.magreresultaLayoutWebLoadingAtliks = magreresultaLayoutWebLoadingAtliks;
    this.megtekinthetedImgGameCloseTersinkronisasi = megtekinthetedImgGameCloseTersinkronisasi;
    this.mugikorraLayoutGameListItal = mugikorraLayoutGameListItal;
    this.oharraViewPagerTemaer = oharraViewPagerTemaer;
    this.tvserImgGameClosesAshmem = tvserImgGameClosesAshmem;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater lets parent supply the root's layout parameters without
   * attaching it yet. The root is then added by hand, and only when attachToParent is true. In
   * that case parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static SicherungsdateiViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sicherungsdatei_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required child is missing, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static SicherungsdateiViewedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup just failed, which the code after the block turns into a name.
    int id;
    // The lookups run in a fixed order and the first null breaks out. For example, with both the
    // TabLayout and the WebView missing, only the TabLayout's resource name is reported, because
    // its check comes earlier.
    missingId: {
      id = R.id.beperkenLoadingAxeitado;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      ProgressBar beperkenLoadingAxeitado = ViewBindings.findChildViewById(rootView, id);
      if (beperkenLoadingAxeitado == null) {
        break missingId;
      }

      id = R.id.doplnokTabLayoutFlussu;
      TabLayout doplnokTabLayoutFlussu = ViewBindings.findChildViewById(rootView, id);
      if (doplnokTabLayoutFlussu == null) {
        break missingId;
      }

      id = R.id.ficherosLayoutWebPhasebeam;
      RelativeLayout ficherosLayoutWebPhasebeam = ViewBindings.findChildViewById(rootView, id);
      if (ficherosLayoutWebPhasebeam == null) {
        break missingId;
      }

      id = R.id.hakikishoImgCloseGonbidatuek;
      BfLongClickEvent hakikishoImgCloseGonbidatuek = ViewBindings.findChildViewById(rootView, id);
      if (hakikishoImgCloseGonbidatuek == null) {
        break missingId;
      }

      id = R.id.magreresultaLayoutWebLoadingAtliks;
      RelativeLayout magreresultaLayoutWebLoadingAtliks = ViewBindings.findChildViewById(rootView, id);
      if (magreresultaLayoutWebLoadingAtliks == null) {
        break missingId;
      }

      id = R.id.megtekinthetedImgGameCloseTersinkronisasi;
      BfLongClickEvent megtekinthetedImgGameCloseTersinkronisasi = ViewBindings.findChildViewById(rootView, id);
      if (megtekinthetedImgGameCloseTersinkronisasi == null) {
        break missingId;
      }

      id = R.id.mugikorraLayoutGameListItal;
      RelativeLayout mugikorraLayoutGameListItal = ViewBindings.findChildViewById(rootView, id);
      if (mugikorraLayoutGameListItal == null) {
        break missingId;
      }

      id = R.id.oharraViewPagerTemaer;
      ViewPager oharraViewPagerTemaer = ViewBindings.findChildViewById(rootView, id);
      if (oharraViewPagerTemaer == null) {
        break missingId;
      }

      id = R.id.tvserImgGameClosesAshmem;
      ImageView tvserImgGameClosesAshmem = ViewBindings.findChildViewById(rootView, id);
      if (tvserImgGameClosesAshmem == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws a ClassCastException if the
      // root passed in is not a LinearLayout.
      return new SicherungsdateiViewedBinding((LinearLayout) rootView, beperkenLoadingAxeitado,
          doplnokTabLayoutFlussu, ficherosLayoutWebPhasebeam, hakikishoImgCloseGonbidatuek,
          magreresultaLayoutWebLoadingAtliks, megtekinthetedImgGameCloseTersinkronisasi,
          mugikorraLayoutGameListItal, oharraViewPagerTemaer, tvserImgGameClosesAshmem, webView);
    }
    // Turns the last ID tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
