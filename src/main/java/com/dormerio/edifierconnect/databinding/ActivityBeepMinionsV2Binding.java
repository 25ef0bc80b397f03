/*
 * Binds the activity_beep_minions_v2 layout, whose six required views are a tip text, three
 * product images, a SensitivityScaleMinionsV2View and a tv_progress text. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind looks each view up below the
 * root and stops at the first one missing, throwing with that id's resource name. Otherwise it
 * wraps the LinearLayout root with all six views.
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
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleMinionsV2View;

public final class ActivityBeepMinionsV2Binding implements ViewBinding {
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

  /**
   * Declared as SensitivityScaleMinionsV2View, so the sensitiveView id in this layout must resolve
   * to that class or a subclass. ViewBindings returns it through a generic type, so a mismatch
   * surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final SensitivityScaleMinionsV2View sensitiveView;

  @NonNull
  public final TextView tvProgress;

  private ActivityBeepMinionsV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView beepTipTv, @NonNull ImageView ivProductCover,
      @NonNull ImageView ivProductLeft, @NonNull ImageView ivProductRight,
      @NonNull SensitivityScaleMinionsV2View sensitiveView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.beepTipTv = beepTipTv;
    this.ivProductCover = ivProductCover;
    this.ivProductLeft = ivProductLeft;
    this.ivProductRight = ivProductRight;
    this.sensitiveView = sensitiveView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeepMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeepMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the inflated root itself, while still
    // letting the parent's type shape its layout params.
    View root = inflater.inflate(R.layout.activity_beep_minions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeepMinionsV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      SensitivityScaleMinionsV2View sensitiveView = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveView == null) {
        break missingId;
      }

      // Checked last, so if both sensitiveView and tv_progress are missing the error names
      // sensitiveView, because the earlier break wins.
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ActivityBeepMinionsV2Binding((LinearLayout) rootView, beepTipTv, ivProductCover,
          ivProductLeft, ivProductRight, sensitiveView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
