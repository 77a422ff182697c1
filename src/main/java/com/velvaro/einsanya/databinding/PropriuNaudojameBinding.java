/*
 * Gives typed access to the propriu_naudojame layout: a LinearLayout root holding a FrameLayout, a
 * TextView, a nested LinearLayout and two ImageViews, all required. Creation runs inflate, then
 * bind, then the constructor; bind checks each child before any object is built, so a holder it
 * returns never carries a null field. The holder keeps no other state, and reading a field does no
 * lookup.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvaro.einsanya.R;

/**
 * Binds the propriu_naudojame layout.
 */
public final class PropriuNaudojameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bererregistratzenLayoutContentsNmag;

  @NonNull
  public final TextView opdateringerTvTimeZapamtite;

  @NonNull
  public final LinearLayout spelelisterLlLayoutKatugma;

  @NonNull
  public final ImageView throttleImgLeftAvatarKilitlenecektir;

  @NonNull
  public final ImageView wanaojiungaImgRightAvatarSabitleyebilirsin;

  /**
   * Takes the root and its five children already resolved and just keeps them; bind calls it only
   * after every lookup has succeeded on the same tree.
   */
  public PropriuNaudojameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bererregistratzenLayoutContentsNmag,
      @NonNull TextView opdateringerTvTimeZapamtite,
      @NonNull LinearLayout spelelisterLlLayoutKatugma,
      @NonNull ImageView throttleImgLeftAvatarKilitlenecektir,
      @NonNull ImageView wanaojiungaImgRightAvatarSabitleyebilirsin) {
    this.rootView = rootView;
    this.bererregistratzenLayoutContentsNmag = bererregistratzenLayoutContentsNmag;
    this.opdateringerTvTimeZapamtite = opdateringerTvTimeZapamtite;
    this.spelelisterLlLayoutKatugma = spelelisterLlLayoutKatugma;
    this.throttleImgLeftAvatarKilitlenecektir = throttleImgLeftAvatarKilitlenecektir;
    this.wanaojiungaImgRightAvatarSabitleyebilirsin = wanaojiungaImgRightAvatarSabitleyebilirsin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropriuNaudojameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching and makes it return the inflated root; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.propriu_naudojame, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating attached, but root stays the
      // value passed to bind; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PropriuNaudojameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, when a break leaves the labelled block, it still
      // holds the id that was not found; for example, if the TextView lookup fails, id equals
      // R.id.opdateringerTvTimeZapamtite and that name is reported.
      id = R.id.bererregistratzenLayoutContentsNmag;
      FrameLayout bererregistratzenLayoutContentsNmag = ViewBindings.findChildViewById(rootView, id);
      if (bererregistratzenLayoutContentsNmag == null) {
        break missingId;
      }

      id = R.id.opdateringerTvTimeZapamtite;
      TextView opdateringerTvTimeZapamtite = ViewBindings.findChildViewById(rootView, id);
      if (opdateringerTvTimeZapamtite == null) {
        break missingId;
      }

      id = R.id.spelelisterLlLayoutKatugma;
      LinearLayout spelelisterLlLayoutKatugma = ViewBindings.findChildViewById(rootView, id);
      if (spelelisterLlLayoutKatugma == null) {
        break missingId;
      }

      id = R.id.throttleImgLeftAvatarKilitlenecektir;
      ImageView throttleImgLeftAvatarKilitlenecektir = ViewBindings.findChildViewById(rootView, id);
      if (throttleImgLeftAvatarKilitlenecektir == null) {
        break missingId;
      }

      id = R.id.wanaojiungaImgRightAvatarSabitleyebilirsin;
      ImageView wanaojiungaImgRightAvatarSabitleyebilirsin = ViewBindings.findChildViewById(rootView, id);
      if (wanaojiungaImgRightAvatarSabitleyebilirsin == null) {
        break missingId;
      }

      return new PropriuNaudojameBinding((LinearLayout) rootView,
          bererregistratzenLayoutContentsNmag, opdateringerTvTimeZapamtite,
          spelelisterLlLayoutKatugma, throttleImgLeftAvatarKilitlenecektir,
          wanaojiungaImgRightAvatarSabitleyebilirsin);
    }
    // getResourceName returns the full package:type/entry name for id, so the message names the
    // exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
