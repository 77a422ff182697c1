/*
 * Inflates the njoftimesh_can layout and collects two TextViews and a BfTryCatch view under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which resolves the
 * three ids one after another. bind calls the constructor only when all of them resolve; otherwise
 * it throws with the name of the id that failed, so callers never get a partly filled binding from
 * it.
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
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the njoftimesh_can layout.
 */
public final class NjoftimeshCanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feelsTvEmailLicensable;

  @NonNull
  public final TextView refelectedTvVersionCodePlenigi;

  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public NjoftimeshCanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feelsTvEmailLicensable, @NonNull TextView refelectedTvVersionCodePlenigi,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.feelsTvEmailLicensable = feelsTvEmailLicensable;
    this.refelectedTvVersionCodePlenigi = refelectedTvVersionCodePlenigi;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NjoftimeshCanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which leaves
    // attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NjoftimeshCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true the root is added
    // below, and it is bound either way.
    View root = inflater.inflate(R.layout.njoftimesh_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static NjoftimeshCanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feelsTvEmailLicensable;
      // A null result means no view under the root carries this id; the same check follows every
      // lookup.
      TextView feelsTvEmailLicensable = ViewBindings.findChildViewById(rootView, id);
      if (feelsTvEmailLicensable == null) {
        break missingId;
      }

      id = R.id.refelectedTvVersionCodePlenigi;
      TextView refelectedTvVersionCodePlenigi = ViewBindings.findChildViewById(rootView, id);
      if (refelectedTvVersionCodePlenigi == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must also be a
      // LinearLayout or the cast throws ClassCastException.
      return new NjoftimeshCanBinding((LinearLayout) rootView, feelsTvEmailLicensable,
          refelectedTvVersionCodePlenigi, videosamtaleToolbarViewVerplaatst);
    }
    // For example, a layout without a view whose id is videosamtaleToolbarViewVerplaatst leaves id
    // at that constant, and the exception message ends with id/videosamtaleToolbarViewVerplaatst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
