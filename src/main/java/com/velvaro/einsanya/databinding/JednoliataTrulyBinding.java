/*
 * Wraps the jednoliata_truly layout, exposing two TextView children and a VideoView from the
 * doikki video player library under a LinearLayout root. It offers bind but no inflate, so the
 * caller must create the view tree first and then pass its root in. bind resolves the three
 * children in declaration order and throws for the first one it cannot find.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the jednoliata_truly layout.
 */
public final class JednoliataTrulyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ecanTvDelWillen;

  @NonNull
  public final TextView fazemosTvSureGjurmim;

  @NonNull
  public final VideoView irabaztekoVideoViewFiltrujte;

  public JednoliataTrulyBinding(@NonNull LinearLayout rootView, @NonNull TextView ecanTvDelWillen,
      @NonNull TextView fazemosTvSureGjurmim, @NonNull VideoView irabaztekoVideoViewFiltrujte) {
    this.rootView = rootView;
    this.ecanTvDelWillen = ecanTvDelWillen;
    this.fazemosTvSureGjurmim = fazemosTvSureGjurmim;
    this.irabaztekoVideoViewFiltrujte = irabaztekoVideoViewFiltrujte;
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
  public static JednoliataTrulyBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the error path after the labelled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.ecanTvDelWillen;
      TextView ecanTvDelWillen = ViewBindings.findChildViewById(rootView, id);
      if (ecanTvDelWillen == null) {
        break missingId;
      }

      id = R.id.fazemosTvSureGjurmim;
      TextView fazemosTvSureGjurmim = ViewBindings.findChildViewById(rootView, id);
      if (fazemosTvSureGjurmim == null) {
        break missingId;
      }

      id = R.id.irabaztekoVideoViewFiltrujte;
      // The VideoView type is checked at this assignment; a view with this ID but of another class
      // raises ClassCastException instead of reaching the error path.
      VideoView irabaztekoVideoViewFiltrujte = ViewBindings.findChildViewById(rootView, id);
      if (irabaztekoVideoViewFiltrujte == null) {
        break missingId;
      }

      return new JednoliataTrulyBinding((LinearLayout) rootView, ecanTvDelWillen,
          fazemosTvSureGjurmim, irabaztekoVideoViewFiltrujte);
    }
    // getResourceName turns the failing numeric ID back into its resource name for the message;
    // nothing after this point returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
