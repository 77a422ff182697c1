/*
 * Binds the LinearLayout root of the pia_jwrej layout and two required TextViews inside it. The
 * class has no inflate method, so the caller inflates the layout and then passes its root to bind.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the pia_jwrej layout.
 */
public final class PiaJwrejBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView isteklerTvNamePenyata;

  @NonNull
  public final TextView repekeratedLlChooseName;

  public PiaJwrejBinding(@NonNull LinearLayout rootView, @NonNull TextView isteklerTvNamePenyata,
      @NonNull TextView repekeratedLlChooseName) {
    this.rootView = rootView;
    this.isteklerTvNamePenyata = isteklerTvNamePenyata;
    this.repekeratedLlChooseName = repekeratedLlChooseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PiaJwrejBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump straight to the error path, with id naming the
    // view that failed.
    missingId: {
      id = R.id.isteklerTvNamePenyata;
      TextView isteklerTvNamePenyata = ViewBindings.findChildViewById(rootView, id);
      if (isteklerTvNamePenyata == null) {
        break missingId;
      }

      // Whatever view carries R.id.repekeratedLlChooseName must be a TextView, or the assignment
      // throws ClassCastException.
      id = R.id.repekeratedLlChooseName;
      TextView repekeratedLlChooseName = ViewBindings.findChildViewById(rootView, id);
      if (repekeratedLlChooseName == null) {
        break missingId;
      }

      return new PiaJwrejBinding((LinearLayout) rootView, isteklerTvNamePenyata,
          repekeratedLlChooseName);
    }
    // If isteklerTvNamePenyata is found but the second child is not, id equals
    // R.id.repekeratedLlChooseName and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
