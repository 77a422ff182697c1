/*
 * Inflates or binds the stils_prit layout and exposes its LinearLayout root and four required
 * children as final fields. The one-argument inflate delegates to the three-argument form with no
 * parent, and that form inflates the layout and then calls bind. bind resolves each child by
 * resource ID and throws a NullPointerException when it cannot find one.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.alarm.BfTryCatch;

/**
 * Binds the stils_prit layout.
 */
public final class StilsPritBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText iccidEditTextLikede;

  @NonNull
  public final TextView memorizzareTvConfirmDuzulako;

  @NonNull
  public final TextView supaprastintiTvNumSlutet;

  /**
   * Typed as BfTryCatch, so the view with this ID in the layout must be of that class, or a
   * subclass of it, for bind's assignment to succeed.
   */
  @NonNull
  public final BfTryCatch videosamtaleToolbarViewVerplaatst;

  public StilsPritBinding(@NonNull LinearLayout rootView, @NonNull EditText iccidEditTextLikede,
      @NonNull TextView memorizzareTvConfirmDuzulako, @NonNull TextView supaprastintiTvNumSlutet,
      @NonNull BfTryCatch videosamtaleToolbarViewVerplaatst) {
    this.rootView = rootView;
    this.iccidEditTextLikede = iccidEditTextLikede;
    this.memorizzareTvConfirmDuzulako = memorizzareTvConfirmDuzulako;
    this.supaprastintiTvNumSlutet = supaprastintiTvNumSlutet;
    this.videosamtaleToolbarViewVerplaatst = videosamtaleToolbarViewVerplaatst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes in the XML are not turned into layout parameters,
   * and nothing is attached.
   */
  @NonNull
  public static StilsPritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StilsPritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stils_prit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static StilsPritBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.iccidEditTextLikede;
      EditText iccidEditTextLikede = ViewBindings.findChildViewById(rootView, id);
      if (iccidEditTextLikede == null) {
        break missingId;
      }

      id = R.id.memorizzareTvConfirmDuzulako;
      TextView memorizzareTvConfirmDuzulako = ViewBindings.findChildViewById(rootView, id);
      if (memorizzareTvConfirmDuzulako == null) {
        break missingId;
      }

      id = R.id.supaprastintiTvNumSlutet;
      TextView supaprastintiTvNumSlutet = ViewBindings.findChildViewById(rootView, id);
      if (supaprastintiTvNumSlutet == null) {
        break missingId;
      }

      id = R.id.videosamtaleToolbarViewVerplaatst;
      BfTryCatch videosamtaleToolbarViewVerplaatst = ViewBindings.findChildViewById(rootView, id);
      if (videosamtaleToolbarViewVerplaatst == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new StilsPritBinding((LinearLayout) rootView, iccidEditTextLikede,
          memorizzareTvConfirmDuzulako, supaprastintiTvNumSlutet,
          videosamtaleToolbarViewVerplaatst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
