/*
 * Inflates the item_light_color_nxp2 layout and keeps typed references to its ConstraintLayout
 * root and six child views. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order. It either builds the holder or throws a NullPointerException naming the first id
 * it could not find, so a caller gets every view or none.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CircleTextView;

public final class ItemLightColorNxp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once an instance exists, because the private
   * constructor is reached only from bind after all six lookups have succeeded.
   */
  @NonNull
  public final ImageView colorIv;

  @NonNull
  public final RelativeLayout colorRlyt;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final CircleTextView colorView;

  @NonNull
  public final ImageView resetIv;

  @NonNull
  public final ImageView rightArrowIv;

  private ItemLightColorNxp2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorIv,
      @NonNull RelativeLayout colorRlyt, @NonNull TextView colorTv,
      @NonNull CircleTextView colorView, @NonNull ImageView resetIv,
      @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.colorIv = colorIv;
    this.colorRlyt = colorRlyt;
    this.colorTv = colorTv;
    this.colorView = colorView;
    this.resetIv = resetIv;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightColorNxp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_*
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightColorNxp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done in the next step
    // so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_light_color_nxp2, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here,
      // before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightColorNxp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.color_iv;
      ImageView colorIv = ViewBindings.findChildViewById(rootView, id);
      if (colorIv == null) {
        break missingId;
      }

      id = R.id.color_rlyt;
      RelativeLayout colorRlyt = ViewBindings.findChildViewById(rootView, id);
      if (colorRlyt == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.color_view;
      CircleTextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.reset_iv;
      ImageView resetIv = ViewBindings.findChildViewById(rootView, id);
      if (resetIv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have passed.
      return new ItemLightColorNxp2Binding((ConstraintLayout) rootView, colorIv, colorRlyt,
          colorTv, colorView, resetIv, rightArrowIv);
    }
    // getResourceName returns the package:type/entry form, so a missing color_tv is reported as a
    // name ending in ":id/color_tv" rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
