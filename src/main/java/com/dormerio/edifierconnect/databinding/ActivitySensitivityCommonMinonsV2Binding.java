/*
 * Turns the activity_sensitivity_common_minons_v2 layout into typed fields: three product images,
 * a custom sensitivity scale view, a progress text and a setting text. Both inflate methods end in
 * bind, which looks up the six children in order. It builds the holder only if all six are found
 * and otherwise throws a NullPointerException naming the first missing id. Apart from the extra
 * tv_progress lookup, the ids and flow match ActivitySensitivityCommonBinding.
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

/**
 * Immutable holder; the private constructor runs only from bind, once every lookup has returned a
 * view.
 */
public final class ActivitySensitivityCommonMinonsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final ImageView ivProductLeft;

  @NonNull
  public final ImageView ivProductRight;

  /**
   * The view with id sensitiveView must be this custom scale view type, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SensitivityScaleView sensitiveView;

  /**
   * A required view: a layout without tv_progress fails in bind even if all other views exist.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSetting;

  private ActivitySensitivityCommonMinonsV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductCover, @NonNull ImageView ivProductLeft,
      @NonNull ImageView ivProductRight, @NonNull SensitivityScaleView sensitiveView,
      @NonNull TextView tvProgress, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.ivProductLeft = ivProductLeft;
    this.ivProductRight = ivProductRight;
    this.sensitiveView = sensitiveView;
    this.tvProgress = tvProgress;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivityCommonMinonsV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent only supplies layout params; attachToParent true needs
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySensitivityCommonMinonsV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensitivity_common_minons_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_product_cover to tv_setting, so only the earliest missing id is named.
   */
  @NonNull
  public static ActivitySensitivityCommonMinonsV2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_product_cover;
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivitySensitivityCommonMinonsV2Binding((LinearLayout) rootView, ivProductCover,
          ivProductLeft, ivProductRight, sensitiveView, tvProgress, tvSetting);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
