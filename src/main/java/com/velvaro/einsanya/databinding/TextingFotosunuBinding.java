/*
 * Inflates the texting_fotosunu layout with no parent and wraps its FrameLayout root and one
 * SRecyclerView; the caller must attach the returned root wherever it is needed.
 */
package com.velvaro.einsanya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteren.wang.srecyclerview.SRecyclerView;
import com.velvaro.einsanya.R;

public final class TextingFotosunuBinding implements ViewBinding {

  public final FrameLayout rootFrame;
  public final SRecyclerView recyclerList;

  public TextingFotosunuBinding(FrameLayout rootFrame, SRecyclerView recyclerList) {
    this.rootFrame = rootFrame;
    this.recyclerList = recyclerList;
  }

  public static TextingFotosunuBinding inflate(final LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout_ attributes on the root get no
    // parent LayoutParams during inflation.
    View view = inflater.inflate(R.layout.texting_fotosunu, null, false);
    int id = R.id.luisteraarRecyclerLtrtsurmixlev;
    SRecyclerView recyclerList = (SRecyclerView) ViewBindings.findChildViewById(view, id);
    if (recyclerList != null) {
      // The layout root must be a FrameLayout, or this cast throws.
      return new TextingFotosunuBinding((FrameLayout) view, recyclerList);
    }
    // Reached only when the SRecyclerView id is absent; the message carries that id's resource
    // name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }
}
