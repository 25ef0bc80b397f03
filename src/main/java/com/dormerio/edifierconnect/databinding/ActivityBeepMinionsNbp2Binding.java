/*
 * Gives typed access to the five views of the activity_beep_minions_nbp2 layout: a tip text, three
 * product images and a SensitivityScaleView. inflate creates the view tree detached from any
 * parent unless asked to attach it, then calls bind, the one place where views are looked up. A
 * missing view ends binding with an exception instead of producing a binding with null fields,
 * which is what lets every public field carry @NonNull.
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

public final class ActivityBeepMinionsNbp2Binding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityBeepMinionsNbp2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView beepTipTv, @NonNull ImageView ivProductCover,
      @NonNull ImageView ivProductLeft, @NonNull ImageView ivProductRight,
      @NonNull SensitivityScaleView sensitiveView) {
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
  public static ActivityBeepMinionsNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root gets no layout params from a
    // container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeepMinionsNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beep_minions_nbp2, parent, false);
    // Attaching here rather than inside the inflater call means bind always receives the layout's
    // own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeepMinionsNbp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that resource, so
    // only the first missing view is reported.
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

      return new ActivityBeepMinionsNbp2Binding((LinearLayout) rootView, beepTipTv, ivProductCover,
          ivProductLeft, ivProductRight, sensitiveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
