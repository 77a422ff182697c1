/*
 * Inflates the razgovorima_bfa layout and wraps its ConstraintLayout root with nine child views:
 * three TextViews, an SVGAImageView, three BfLongClickEvent views, a RoundedImageView and a plain
 * View. The two-argument inflate looks up eleven ids in a fixed nested order and builds the
 * binding only when every one of them is found. The three-argument inflate delegates to it and
 * attaches the root only on request.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvaro.einsanya.R;
import com.velvaro.einsanya.dataprovider.BfLongClickEvent;

public final class RazgovorimaBfaBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;
  public final TextView nameText;
  public final SVGAImageView animationView;
  /**
   * firstEvent, secondEvent and thirdEvent are filled from emailulImgStarErica,
   * oletuskuvakeImgCallFreeBubble and zablokujeImgCallReaditlater respectively, in that lookup
   * order.
   */
  public final BfLongClickEvent firstEvent;
  public final TextView timeText;
  public final TextView ageText;
  public final BfLongClickEvent secondEvent;
  public final RoundedImageView avatarImage;
  public final BfLongClickEvent thirdEvent;
  public final View dividerView;

  public RazgovorimaBfaBinding(ConstraintLayout rootLayout, TextView nameText,
      SVGAImageView animationView, BfLongClickEvent firstEvent, TextView timeText, TextView ageText,
      BfLongClickEvent secondEvent, RoundedImageView avatarImage, BfLongClickEvent thirdEvent,
      View dividerView) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.animationView = animationView;
    this.firstEvent = firstEvent;
    this.timeText = timeText;
    this.ageText = ageText;
    this.secondEvent = secondEvent;
    this.avatarImage = avatarImage;
    this.thirdEvent = thirdEvent;
    this.dividerView = dividerView;
  }

  public static RazgovorimaBfaBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Delegates to the two-argument form, which never attaches, so the root is added to parent
    // here only when attachToParent is true.
    RazgovorimaBfaBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootLayout);
    }
    return binding;
  }

  public static RazgovorimaBfaBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    View view = inflater.inflate(R.layout.razgovorima_bfa, parent, false);
    // id is overwritten before every lookup, so when a lookup returns null, control falls through
    // to the throw with id naming that first missing view. For example, if uniquelyImgBgHapjen is
    // absent, the message names it even though all eight earlier ids were found.
    int id = R.id.atrasarseTvCityVerbraucht;
    TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
    if (nameText != null) {
      id = R.id.cypripediumSvgImgCallHieraan;
      SVGAImageView animationView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
      if (animationView != null) {
        id = R.id.emailulImgStarErica;
        BfLongClickEvent firstEvent = (BfLongClickEvent) ViewBindings.findChildViewById(view, id);
        if (firstEvent != null) {
          // This is the same id that ProtonmailDubaBinding reads as its title; here it is kept as
          // timeText.
          id = R.id.isteklerTvNamePenyata;
          TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
          if (timeText != null) {
            id = R.id.lrvkotdxpTvAgeViewable;
            TextView ageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ageText != null) {
              id = R.id.odkodujImgSexBeaming;
              // odkodujImgSexBeaming and, further down, profiilinimeksLrSexHoppa are checked for
              // presence only and are not kept, yet removing either from the layout still makes
              // inflate throw.
              if ((BfLongClickEvent) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.oletuskuvakeImgCallFreeBubble;
                BfLongClickEvent secondEvent =
                    (BfLongClickEvent) ViewBindings.findChildViewById(view, id);
                if (secondEvent != null) {
                  id = R.id.profiilinimeksLrSexHoppa;
                  if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.uniquelyImgBgHapjen;
                    RoundedImageView avatarImage =
                        (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (avatarImage != null) {
                      id = R.id.zablokujeImgCallReaditlater;
                      BfLongClickEvent thirdEvent =
                          (BfLongClickEvent) ViewBindings.findChildViewById(view, id);
                      if (thirdEvent != null) {
                        id = R.id.ziedojumiemViewTypeEmirates;
                        // dividerView is taken as a plain View, so any view type under this id
                        // passes the check.
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                          // The root is cast to ConstraintLayout only after all lookups succeed; a
                          // layout with another root type fails here with a ClassCastException.
                          return new RazgovorimaBfaBinding((ConstraintLayout) view, nameText,
                              animationView, firstEvent, timeText, ageText, secondEvent,
                              avatarImage, thirdEvent, dividerView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id of the first missing view into its resource name for
    // the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
