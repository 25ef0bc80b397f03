/*
 * Turns the fun_item_layout layout into typed references to an ImageView, a CardView and the
 * project's DrawableTextView. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and calls bind. bind checks the three ids in order and either builds the binding or
 * throws on the first one it cannot find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DrawableTextView;

public final class FunItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView layoutCv;

  /**
   * Uses the project class DrawableTextView, so the view under the text id must be that class or a
   * subclass; a plain TextView fails the assignment in bind.
   */
  @NonNull
  public final DrawableTextView text;

  private FunItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull CardView layoutCv, @NonNull DrawableTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.layoutCv = layoutCv;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind gets the item's own root. When attachToParent is true, the parent
    // must be non-null, because it is added by hand.
    View root = inflater.inflate(R.layout.fun_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is img, then layout_cv, then text. If layout_cv is missing, id is left at
    // R.id.layout_cv and text is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_cv;
      CardView layoutCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCv == null) {
        break missingId;
      }

      id = R.id.text;
      DrawableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up, so the item layout's top view must
      // have that class.
      return new FunItemLayoutBinding((LinearLayout) rootView, img, layoutCv, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
