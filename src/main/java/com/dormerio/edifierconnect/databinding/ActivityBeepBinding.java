/*
 * Binds the views of the activity_beep layout to typed fields, so callers reach them without
 * looking them up. Both inflate overloads inflate the layout and pass the root to bind, which can
 * also be called on a root inflated elsewhere. bind resolves five child views in a fixed order and
 * builds the binding only when every one of them is present.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView;

public final class ActivityBeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beepTipTv;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final ImageView ivProductLeft;

  @NonNull
  public final ImageView ivProductRight;

  @NonNull
  public final SensitivityScaleView sensitiveView;

  private ActivityBeepBinding(@NonNull LinearLayout rootView, @NonNull TextView beepTipTv,
      @NonNull ImageView ivProductCover, @NonNull ImageView ivProductLeft,
      @NonNull ImageView ivProductRight, @NonNull SensitivityScaleView sensitiveView) {
    this.rootView = rootView;
    this.beepTipTv = beepTipTv;
    this.ivProductCover = ivProductCover;
    this.ivProductLeft = ivProductLeft;
    this.ivProductRight = ivProductRight;
    this.sensitiveView = sensitiveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attaching is always
    // left to the addView below. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_beep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that just failed. For example, if beep_tip_tv is found
    // but ivProductCover is not, the exception names ivProductCover and the last three lookups
    // never run.
    missingId: {
      id = R.id.beep_tip_tv;
      TextView beepTipTv = ViewBindings.findChildViewById(rootView, id);
      if (beepTipTv == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_product_left;
      ImageView ivProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLeft == null) {
        break missingId;
      }

      id = R.id.iv_product_right;
      ImageView ivProductRight = ViewBindings.findChildViewById(rootView, id);
      if (ivProductRight == null) {
        break missingId;
      }

      id = R.id.sensitiveView;
      SensitivityScaleView sensitiveView = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityBeepBinding((LinearLayout) rootView, beepTipTv, ivProductCover,
          ivProductLeft, ivProductRight, sensitiveView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
