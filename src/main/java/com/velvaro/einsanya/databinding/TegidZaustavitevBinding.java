/*
 * Inflates or binds the tegid_zaustavitev layout and keeps its LinearLayout root plus six required
 * children in final fields; four of the children are typed as BfBaseMediaChunk, BfTabItem,
 * BfMediaAnimations and BfButtonRowPreview. The one-argument inflate passes a null parent and no
 * attach to the three-argument form. That form inflates the layout, using the parent only as a
 * source of layout parameters, attaches the root by hand if asked, and then calls bind. bind
 * checks the children in a fixed order and fails on the first missing one with a
 * NullPointerException.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;
import com.velvaro.einsanya.jackson.progressindicator.uiautomator.BfBaseMediaChunk;
import com.velvaro.einsanya.jackson.progressindicator.uiautomator.BfButtonRowPreview;
import com.velvaro.einsanya.jackson.progressindicator.uiautomator.BfMediaAnimations;
import com.velvaro.einsanya.jackson.progressindicator.uiautomator.BfTabItem;

/**
 * Binds the tegid_zaustavitev layout.
 */
public final class TegidZaustavitevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BfBaseMediaChunk adessoCallUpWaitViewDizu;

  @NonNull
  public final BfTabItem cleanlyCallUpFunctionViewEthiopic;

  @NonNull
  public final FrameLayout dutenentzakoLayoutMsgAvideo;

  @NonNull
  public final BfMediaAnimations liikmetelCallUpAskGiftViewMavi;

  @NonNull
  public final BfButtonRowPreview pranojeCallUpVideoViewWeblate;

  @NonNull
  public final AppCompatEditText websivuEditMsgBashkohesh;

  /**
   * Stores the references unchecked; only bind guarantees that each one was found.
   */
  public TegidZaustavitevBinding(@NonNull LinearLayout rootView,
      @NonNull BfBaseMediaChunk adessoCallUpWaitViewDizu,
      @NonNull BfTabItem cleanlyCallUpFunctionViewEthiopic,
      @NonNull FrameLayout dutenentzakoLayoutMsgAvideo,
      @NonNull BfMediaAnimations liikmetelCallUpAskGiftViewMavi,
      @NonNull BfButtonRowPreview pranojeCallUpVideoViewWeblate,
      @NonNull AppCompatEditText websivuEditMsgBashkohesh) {
    this.rootView = rootView;
    this.adessoCallUpWaitViewDizu = adessoCallUpWaitViewDizu;
    this.cleanlyCallUpFunctionViewEthiopic = cleanlyCallUpFunctionViewEthiopic;
    this.dutenentzakoLayoutMsgAvideo = dutenentzakoLayoutMsgAvideo;
    this.liikmetelCallUpAskGiftViewMavi = liikmetelCallUpAskGiftViewMavi;
    this.pranojeCallUpVideoViewWeblate = pranojeCallUpVideoViewWeblate;
    this.websivuEditMsgBashkohesh = websivuEditMsgBashkohesh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TegidZaustavitevBinding inflate(@NonNull LayoutInflater inflater) {
    // This call leaves parent out entirely, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TegidZaustavitevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, so bind
    // receives the LinearLayout it expects.
    View root = inflater.inflate(R.layout.tegid_zaustavitev, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static TegidZaustavitevBinding bind(@NonNull View rootView) {
    // After any break, id holds the ID that was not found. For example, if the first two children
    // exist but the FrameLayout child is absent, id holds R.id.dutenentzakoLayoutMsgAvideo and
    // that resource's name goes into the message.
    int id;
    missingId: {
      id = R.id.adessoCallUpWaitViewDizu;
      BfBaseMediaChunk adessoCallUpWaitViewDizu = ViewBindings.findChildViewById(rootView, id);
      if (adessoCallUpWaitViewDizu == null) {
        break missingId;
      }

      id = R.id.cleanlyCallUpFunctionViewEthiopic;
      BfTabItem cleanlyCallUpFunctionViewEthiopic = ViewBindings.findChildViewById(rootView, id);
      if (cleanlyCallUpFunctionViewEthiopic == null) {
        break missingId;
      }

      id = R.id.dutenentzakoLayoutMsgAvideo;
      FrameLayout dutenentzakoLayoutMsgAvideo = ViewBindings.findChildViewById(rootView, id);
      if (dutenentzakoLayoutMsgAvideo == null) {
        break missingId;
      }

      id = R.id.liikmetelCallUpAskGiftViewMavi;
      BfMediaAnimations liikmetelCallUpAskGiftViewMavi = ViewBindings.findChildViewById(rootView, id);
      if (liikmetelCallUpAskGiftViewMavi == null) {
        break missingId;
      }

      id = R.id.pranojeCallUpVideoViewWeblate;
      BfButtonRowPreview pranojeCallUpVideoViewWeblate = ViewBindings.findChildViewById(rootView, id);
      if (pranojeCallUpVideoViewWeblate == null) {
        break missingId;
      }

      id = R.id.websivuEditMsgBashkohesh;
      AppCompatEditText websivuEditMsgBashkohesh = ViewBindings.findChildViewById(rootView, id);
      if (websivuEditMsgBashkohesh == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout.
      return new TegidZaustavitevBinding((LinearLayout) rootView, adessoCallUpWaitViewDizu,
          cleanlyCallUpFunctionViewEthiopic, dutenentzakoLayoutMsgAvideo,
          liikmetelCallUpAskGiftViewMavi, pranojeCallUpVideoViewWeblate, websivuEditMsgBashkohesh);
    }
    // getResourceName gives the package-qualified name, in the form package:type/entry, of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
