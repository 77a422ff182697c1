/*
 * Inflates or binds a LinearLayout-rooted layout holding three TextViews and keeps them as final
 * fields. The one-argument inflate calls the three-argument one with no parent, and that one hands
 * the new tree to bind. bind does the lookups and throws on the first missing child.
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

/**
 * Binds the empieza_xmlns layout.
 */
public final class EmpiezaXmlnsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appropriatenessTvReportMarg;

  @NonNull
  public final TextView ezartzeakTvCancelContentprovider;

  @NonNull
  public final TextView ffabababTvBlockOdkrywaj;

  public EmpiezaXmlnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appropriatenessTvReportMarg,
      @NonNull TextView ezartzeakTvCancelContentprovider,
      @NonNull TextView ffabababTvBlockOdkrywaj) {
    this.rootView = rootView;
    this.appropriatenessTvReportMarg = appropriatenessTvReportMarg;
    this.ezartzeakTvCancelContentprovider = ezartzeakTvCancelContentprovider;
    this.ffabababTvBlockOdkrywaj = ffabababTvBlockOdkrywaj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpiezaXmlnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, and false means
    // nothing is attached. The returned root stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpiezaXmlnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empieza_xmlns, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EmpiezaXmlnsBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order appropriatenessTvReportMarg,
    // ezartzeakTvCancelContentprovider, ffabababTvBlockOdkrywaj. If the first is present and the
    // second is missing, id still holds R.id.ezartzeakTvCancelContentprovider after the break, and
    // that name is reported.
    missingId: {
      id = R.id.appropriatenessTvReportMarg;
      TextView appropriatenessTvReportMarg = ViewBindings.findChildViewById(rootView, id);
      if (appropriatenessTvReportMarg == null) {
        break missingId;
      }

      id = R.id.ezartzeakTvCancelContentprovider;
      TextView ezartzeakTvCancelContentprovider = ViewBindings.findChildViewById(rootView, id);
      if (ezartzeakTvCancelContentprovider == null) {
        break missingId;
      }

      id = R.id.ffabababTvBlockOdkrywaj;
      TextView ffabababTvBlockOdkrywaj = ViewBindings.findChildViewById(rootView, id);
      if (ffabababTvBlockOdkrywaj == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all three lookups passed.
      return new EmpiezaXmlnsBinding((LinearLayout) rootView, appropriatenessTvReportMarg,
          ezartzeakTvCancelContentprovider, ffabababTvBlockOdkrywaj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
