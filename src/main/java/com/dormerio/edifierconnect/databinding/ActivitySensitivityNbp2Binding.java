/*
 * Turns the activity_sensitivity_nbp2 layout into typed fields: a SeekBar, three product images, a
 * custom sensitivity scale view, a ConstraintLayout container and two texts. Both inflate methods
 * end in bind, which looks up all eight children in a fixed order and builds the holder only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * layout must supply both the scale view and the ConstraintLayout, since bind requires each.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView;

/**
 * Immutable holder; only bind calls the private constructor, after all eight lookups have
 * succeeded.
 */
public final class ActivitySensitivityNbp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id bar_sensitive_nbp2 must be a SeekBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SeekBar barSensitiveNbp2;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final ImageView ivProductLeft;

  @NonNull
  public final ImageView ivProductRight;

  /**
   * Required alongside sensitiveViewType3: bind fails if either one is absent.
   */
  @NonNull
  public final SensitivityScaleView sensitiveView;

  /**
   * The view with id sensitiveView_type3 must be a ConstraintLayout for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout sensitiveViewType3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSetting;

  private ActivitySensitivityNbp2Binding(@NonNull LinearLayout rootView,
      @NonNull SeekBar barSensitiveNbp2, @NonNull ImageView ivProductCover,
      @NonNull ImageView ivProductLeft, @NonNull ImageView ivProductRight,
      @NonNull SensitivityScaleView sensitiveView,
      @NonNull ConstraintLayout sensitiveViewType3, @NonNull TextView textView,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.barSensitiveNbp2 = barSensitiveNbp2;
    this.ivProductCover = ivProductCover;
    this.ivProductLeft = ivProductLeft;
    this.ivProductRight = ivProductRight;
    this.sensitiveView = sensitiveView;
    this.sensitiveViewType3 = sensitiveViewType3;
    this.textView = textView;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivityNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent only supplies layout params; attachToParent true needs
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySensitivityNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensitivity_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks starts at bar_sensitive_nbp2 and ends at tv_setting; if, say, textView and
   * tv_setting are both absent, only textView is reported.
   */
  @NonNull
  public static ActivitySensitivityNbp2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bar_sensitive_nbp2;
      SeekBar barSensitiveNbp2 = ViewBindings.findChildViewById(rootView, id);
      if (barSensitiveNbp2 == null) {
        break missingId;
      }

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

      id = R.id.sensitiveView_type3;
      ConstraintLayout sensitiveViewType3 = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveViewType3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivitySensitivityNbp2Binding((LinearLayout) rootView, barSensitiveNbp2,
          ivProductCover, ivProductLeft, ivProductRight, sensitiveView, sensitiveViewType3,
          textView, tvSetting);
    }
    // Reached only through a break, so id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
