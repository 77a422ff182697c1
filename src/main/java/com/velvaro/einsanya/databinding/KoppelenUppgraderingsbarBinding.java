/*
 * Wraps the koppelen_uppgraderingsbar layout. inflate builds the view tree from the layout
 * resource and adds it to a parent when asked. It then passes the tree to bind, which finds nine
 * required children by ID and hands them, with the root, to the constructor. Each view is kept in
 * a final field, so a binding always points at the tree it was built from. Calling bind on another
 * tree gives a separate binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.alarm.BfTryCatch;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the koppelen_uppgraderingsbar layout.
 */
public final class KoppelenUppgraderingsbarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfLongClickEvent arxiusImgCoinLangelio;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  @NonNull
  public final LinearLayout ifcLayoutLiveMeetRecibida;

  @NonNull
  public final LinearLayout mixinsLayoutMatchCallSummarizes;

  @NonNull
  public final SVGAImageView prenumeratoriausSvgImageVlastitu;

  @NonNull
  public final TextView sikkerhedslagTvMatchCallNumberSituationen;

  @NonNull
  public final RoundedImageView telefonskihImgMyAvatarProfielfoto;

  @NonNull
  public final LinearLayout varundusedLayoutHistoryWymuszenie;

  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  /**
   * Stores the views without checking them; bind is the path that checks each one exists. Three
   * LinearLayouts and two RoundedImageViews share a type, so swapping two of them in a call
   * compiles and binds the wrong views.
   */
  public KoppelenUppgraderingsbarBinding(@NonNull LinearLayout rootView,
      @NonNull BfLongClickEvent arxiusImgCoinLangelio,
      @NonNull RoundedImageView erenImgAvatarUnpredictable,
      @NonNull LinearLayout ifcLayoutLiveMeetRecibida,
      @NonNull LinearLayout mixinsLayoutMatchCallSummarizes,
      @NonNull SVGAImageView prenumeratoriausSvgImageVlastitu,
      @NonNull TextView sikkerhedslagTvMatchCallNumberSituationen,
      @NonNull RoundedImageView telefonskihImgMyAvatarProfielfoto,
      @NonNull LinearLayout varundusedLayoutHistoryWymuszenie,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.arxiusImgCoinLangelio = arxiusImgCoinLangelio;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
    this.ifcLayoutLiveMeetRecibida = ifcLayoutLiveMeetRecibida;
    this.mixinsLayoutMatchCallSummarizes = mixinsLayoutMatchCallSummarizes;
    this.prenumeratoriausSvgImageVlastitu = prenumeratoriausSvgImageVlastitu;
    this.sikkerhedslagTvMatchCallNumberSituationen = sikkerhedslagTvMatchCallNumberSituationen;
    this.telefonskihImgMyAvatarProfielfoto = telefonskihImgMyAvatarProfielfoto;
    this.varundusedLayoutHistoryWymuszenie = varundusedLayoutHistoryWymuszenie;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KoppelenUppgraderingsbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KoppelenUppgraderingsbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.koppelen_uppgraderingsbar, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static KoppelenUppgraderingsbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed when control breaks
    // out.
    int id;
    missingId: {
      id = R.id.arxiusImgCoinLangelio;
      // findChildViewById searches the root's descendants only. Its generic result is cast to
      // BfLongClickEvent at this assignment, so a child of another type under this ID throws
      // ClassCastException instead of breaking out.
      BfLongClickEvent arxiusImgCoinLangelio = ViewBindings.findChildViewById(rootView, id);
      if (arxiusImgCoinLangelio == null) {
        // Breaking leaves id set to R.id.arxiusImgCoinLangelio, so the error below names this view
        // and all later lookups are skipped.
        break missingId;
      }

      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      id = R.id.ifcLayoutLiveMeetRecibida;
      LinearLayout ifcLayoutLiveMeetRecibida = ViewBindings.findChildViewById(rootView, id);
      if (ifcLayoutLiveMeetRecibida == null) {
        break missingId;
      }

      id = R.id.mixinsLayoutMatchCallSummarizes;
      LinearLayout mixinsLayoutMatchCallSummarizes = ViewBindings.findChildViewById(rootView, id);
      if (mixinsLayoutMatchCallSummarizes == null) {
        break missingId;
      }

      id = R.id.prenumeratoriausSvgImageVlastitu;
      SVGAImageView prenumeratoriausSvgImageVlastitu = ViewBindings.findChildViewById(rootView, id);
      if (prenumeratoriausSvgImageVlastitu == null) {
        break missingId;
      }

      id = R.id.sikkerhedslagTvMatchCallNumberSituationen;
      TextView sikkerhedslagTvMatchCallNumberSituationen = ViewBindings.findChildViewById(rootView, id);
      if (sikkerhedslagTvMatchCallNumberSituationen == null) {
        break missingId;
      }

      id = R.id.telefonskihImgMyAvatarProfielfoto;
      RoundedImageView telefonskihImgMyAvatarProfielfoto = ViewBindings.findChildViewById(rootView, id);
      if (telefonskihImgMyAvatarProfielfoto == null) {
        break missingId;
      }

      id = R.id.varundusedLayoutHistoryWymuszenie;
      LinearLayout varundusedLayoutHistoryWymuszenie = ViewBindings.findChildViewById(rootView, id);
      if (varundusedLayoutHistoryWymuszenie == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new KoppelenUppgraderingsbarBinding((LinearLayout) rootView, arxiusImgCoinLangelio,
          erenImgAvatarUnpredictable, ifcLayoutLiveMeetRecibida, mixinsLayoutMatchCallSummarizes,
          prenumeratoriausSvgImageVlastitu, sikkerhedslagTvMatchCallNumberSituationen,
          telefonskihImgMyAvatarProfielfoto, varundusedLayoutHistoryWymuszenie,
          videosamtaleToolbarViewVerplaatst);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing seventh view
    // yields a message ending in id/telefonskihImgMyAvatarProfielfoto after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
