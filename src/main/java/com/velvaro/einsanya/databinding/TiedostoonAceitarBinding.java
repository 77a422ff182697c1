/*
 * Wraps a view that is already inflated: bind finds one TextView by id inside it and casts the
 * view itself to ConstraintLayout, without inflating or attaching anything.
 */
package com.velvaro.einsanya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * getRoot returns the ConstraintLayout root, and lisateabegaTvReportTextTennis is the only other
 * view kept.
 */
public final class TiedostoonAceitarBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  /**
   * The field keeps the exact name of the resource id it is looked up by.
   */
  public final TextView lisateabegaTvReportTextTennis;

  public TiedostoonAceitarBinding(ConstraintLayout rootLayout, TextView lisateabegaTvReportTextTennis) {
    this.rootLayout = rootLayout;
    this.lisateabegaTvReportTextTennis = lisateabegaTvReportTextTennis;
  }

  /**
   * A missing TextView id throws a NullPointerException with that id's resource name. A root that
   * is not a ConstraintLayout passes the lookup and then throws a ClassCastException at the cast.
   */
  public static TiedostoonAceitarBinding bind(final View view) {
    int id = R.id.lisateabegaTvReportTextTennis;
    TextView lisateabegaTvReportTextTennis = (TextView) ViewBindings.findChildViewById(view, id);
    if (lisateabegaTvReportTextTennis != null) {
      return new TiedostoonAceitarBinding((ConstraintLayout) view, lisateabegaTvReportTextTennis);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
