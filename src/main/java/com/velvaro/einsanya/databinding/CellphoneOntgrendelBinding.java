/*
 * Gives typed access to ten required children of the cellphone_ontgrendel layout under a
 * LinearLayout root: text views, image views, an SVGA animation view, a BfLongClickEvent, an inner
 * LinearLayout and a plain View. inflate builds the view tree and hands its root to bind, which
 * resolves each child by id one after another. The binding is built only once all ten are found.
 * If any lookup fails, bind stops there and throws a NullPointerException naming the missing id,
 * so a partly filled binding is never returned.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the cellphone_ontgrendel layout.
 */
public final class CellphoneOntgrendelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView atrasarseTvCityVerbraucht;

  @NonNull
  public final SVGAImageView cypripediumSvgImgCallHieraan;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView lrvkotdxpTvAgeViewable;

  @NonNull
  public final BfLongClickEvent odkodujImgSexBeaming;

  @NonNull
  public final ImageView oletuskuvakeImgCallFreeBubble;

  @NonNull
  public final LinearLayout profiilinimeksLrSexHoppa;

  @NonNull
  public final ImageView uniquelyImgBgHapjen;

  @NonNull
  public final ImageView zablokujeImgCallReaditlater;

  @NonNull
  public final View ziedojumiemViewTypeEmirates;

  /**
   * The three TextView and three ImageView parameters are interchangeable to the compiler, so a
   * direct caller must keep the parameter order; bind below already passes them in that order.
   */
  public CellphoneOntgrendelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atrasarseTvCityVerbraucht,
      @NonNull SVGAImageView cypripediumSvgImgCallHieraan, @NonNull TextView isteklerTvNamePenyata,
      @NonNull TextView lrvkotdxpTvAgeViewable, @NonNull BfLongClickEvent odkodujImgSexBeaming,
      @NonNull ImageView oletuskuvakeImgCallFreeBubble,
      @NonNull LinearLayout profiilinimeksLrSexHoppa, @NonNull ImageView uniquelyImgBgHapjen,
      @NonNull ImageView zablokujeImgCallReaditlater, @NonNull View ziedojumiemViewTypeEmirates) {
    this.rootView = rootView;
    this.atrasarseTvCityVerbraucht = atrasarseTvCityVerbraucht;
    this.cypripediumSvgImgCallHieraan = cypripediumSvgImgCallHieraan;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.lrvkotdxpTvAgeViewable = lrvkotdxpTvAgeViewable;
    this.odkodujImgSexBeaming = odkodujImgSexBeaming;
    this.oletuskuvakeImgCallFreeBubble = oletuskuvakeImgCallFreeBubble;
    this.profiilinimeksLrSexHoppa = profiilinimeksLrSexHoppa;
    this.uniquelyImgBgHapjen = uniquelyImgBgHapjen;
    this.zablokujeImgCallReaditlater = zablokujeImgCallReaditlater;
    this.ziedojumiemViewTypeEmirates = ziedojumiemViewTypeEmirates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellphoneOntgrendelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits for the check below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cellphone_ontgrendel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static CellphoneOntgrendelBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names exactly the
    // child that was absent.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids; if several children are absent, only the
      // first in that order is reported.
      id = R.id.atrasarseTvCityVerbraucht;
      TextView atrasarseTvCityVerbraucht = ViewBindings.findChildViewById(rootView, id);
      if (atrasarseTvCityVerbraucht == null) {
        break missingId;
      }

      id = R.id.cypripediumSvgImgCallHieraan;
      SVGAImageView cypripediumSvgImgCallHieraan = ViewBindings.findChildViewById(rootView, id);
      if (cypripediumSvgImgCallHieraan == null) {
        break missingId;
      }

      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      id = R.id.lrvkotdxpTvAgeViewable;
      TextView lrvkotdxpTvAgeViewable = ViewBindings.findChildViewById(rootView, id);
      if (lrvkotdxpTvAgeViewable == null) {
        break missingId;
      }

      id = R.id.odkodujImgSexBeaming;
      BfLongClickEvent odkodujImgSexBeaming = ViewBindings.findChildViewById(rootView, id);
      if (odkodujImgSexBeaming == null) {
        break missingId;
      }

      id = R.id.oletuskuvakeImgCallFreeBubble;
      ImageView oletuskuvakeImgCallFreeBubble = ViewBindings.findChildViewById(rootView, id);
      if (oletuskuvakeImgCallFreeBubble == null) {
        break missingId;
      }

      id = R.id.profiilinimeksLrSexHoppa;
      LinearLayout profiilinimeksLrSexHoppa = ViewBindings.findChildViewById(rootView, id);
      if (profiilinimeksLrSexHoppa == null) {
        break missingId;
      }

      id = R.id.uniquelyImgBgHapjen;
      ImageView uniquelyImgBgHapjen = ViewBindings.findChildViewById(rootView, id);
      if (uniquelyImgBgHapjen == null) {
        break missingId;
      }

      id = R.id.zablokujeImgCallReaditlater;
      ImageView zablokujeImgCallReaditlater = ViewBindings.findChildViewById(rootView, id);
      if (zablokujeImgCallReaditlater == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any type at this id is accepted; only its absence
      // fails.
      id = R.id.ziedojumiemViewTypeEmirates;
      View ziedojumiemViewTypeEmirates = ViewBindings.findChildViewById(rootView, id);
      if (ziedojumiemViewTypeEmirates == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout, otherwise
      // the cast throws ClassCastException.
      return new CellphoneOntgrendelBinding((LinearLayout) rootView, atrasarseTvCityVerbraucht,
          cypripediumSvgImgCallHieraan, isteklerTvNamePenyata, lrvkotdxpTvAgeViewable,
          odkodujImgSexBeaming, oletuskuvakeImgCallFreeBubble, profiilinimeksLrSexHoppa,
          uniquelyImgBgHapjen, zablokujeImgCallReaditlater, ziedojumiemViewTypeEmirates);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type here, so a caller catching it around inflate or
    // bind also catches this missing-view case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
