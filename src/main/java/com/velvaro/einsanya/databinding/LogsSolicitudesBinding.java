/*
 * Wraps the logs_solicitudes layout. inflate builds the tree from the resource, attaches it when
 * asked, and hands it to bind, which finds three children by ID and passes them with the
 * LinearLayout root to the constructor. Only the three-argument inflate exists, so callers always
 * give a parent, which may be null, and say whether to attach.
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
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

/**
 * Binds the logs_solicitudes layout.
 */
public final class LogsSolicitudesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aiutandoliTvNumberToistamista;

  @NonNull
  public final BfLongClickEvent convitesImgSelectNombor;

  @NonNull
  public final RoundedImageView erenImgAvatarUnpredictable;

  public LogsSolicitudesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiutandoliTvNumberToistamista,
      @NonNull BfLongClickEvent convitesImgSelectNombor,
      @NonNull RoundedImageView erenImgAvatarUnpredictable) {
    this.rootView = rootView;
    this.aiutandoliTvNumberToistamista = aiutandoliTvNumberToistamista;
    this.convitesImgSelectNombor = convitesImgSelectNombor;
    this.erenImgAvatarUnpredictable = erenImgAvatarUnpredictable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsSolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes layout params, and addView
    // below does the attaching once.
    View root = inflater.inflate(R.layout.logs_solicitudes, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static LogsSolicitudesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiutandoliTvNumberToistamista;
      // The generic result is cast to TextView here, so a view of another type under this ID
      // throws ClassCastException instead of reaching the null check.
      TextView aiutandoliTvNumberToistamista = ViewBindings.findChildViewById(rootView, id);
      if (aiutandoliTvNumberToistamista == null) {
        break missingId;
      }

      id = R.id.convitesImgSelectNombor;
      BfLongClickEvent convitesImgSelectNombor = ViewBindings.findChildViewById(rootView, id);
      if (convitesImgSelectNombor == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the first two lookups succeed.
      id = R.id.erenImgAvatarUnpredictable;
      RoundedImageView erenImgAvatarUnpredictable = ViewBindings.findChildViewById(rootView, id);
      if (erenImgAvatarUnpredictable == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and the three views follow the
      // constructor's parameter order.
      return new LogsSolicitudesBinding((LinearLayout) rootView, aiutandoliTvNumberToistamista,
          convitesImgSelectNombor, erenImgAvatarUnpredictable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
