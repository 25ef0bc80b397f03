/*
 * Binds the time calibration layout to typed fields for thirteen views under a LinearLayout root:
 * four LinearLayouts, a RelativeLayout, two Buttons, three ImageViews and three TextViews. Both
 * inflate overloads pass the inflated tree to bind, which resolves each view by id in a fixed
 * order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id not found. The fields are final, so they keep pointing
 * at the views found at bind time.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTimeCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cptsCheckingIv;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final RelativeLayout operateRlyt;

  @NonNull
  public final Button resultBtn;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final LinearLayout resultLlyt;

  @NonNull
  public final LinearLayout resultTipLlyt;

  @NonNull
  public final TextView resultTipTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final LinearLayout startLlyt;

  @NonNull
  public final TextView startTipTv;

  @NonNull
  public final LinearLayout startingLlyt;

  /**
   * Takes the root and the views in the same order that bind resolves them. Nothing here checks
   * for null, so the non-null guarantee on every field rests on bind.
   */
  private ActivityTimeCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cptsCheckingIv, @NonNull ImageView deviceImg,
      @NonNull RelativeLayout operateRlyt, @NonNull Button resultBtn, @NonNull ImageView resultIv,
      @NonNull LinearLayout resultLlyt, @NonNull LinearLayout resultTipLlyt,
      @NonNull TextView resultTipTv, @NonNull TextView resultTv, @NonNull Button startBtn,
      @NonNull LinearLayout startLlyt, @NonNull TextView startTipTv,
      @NonNull LinearLayout startingLlyt) {
    this.rootView = rootView;
    this.cptsCheckingIv = cptsCheckingIv;
    this.deviceImg = deviceImg;
    this.operateRlyt = operateRlyt;
    this.resultBtn = resultBtn;
    this.resultIv = resultIv;
    this.resultLlyt = resultLlyt;
    this.resultTipLlyt = resultTipLlyt;
    this.resultTipTv = resultTipTv;
    this.resultTv = resultTv;
    this.startBtn = startBtn;
    this.startLlyt = startLlyt;
    this.startTipTv = startTipTv;
    this.startingLlyt = startingLlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_time_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each of the thirteen lookups either succeeds or breaks out of this block. For example, if
    // result_tv is absent, the first eight views are found, id is left at R.id.result_tv, and the
    // code after the block reports that name. The views already found are then dropped.
    missingId: {
      id = R.id.cpts_checking_iv;
      ImageView cptsCheckingIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsCheckingIv == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.operate_rlyt;
      RelativeLayout operateRlyt = ViewBindings.findChildViewById(rootView, id);
      if (operateRlyt == null) {
        break missingId;
      }

      id = R.id.result_btn;
      Button resultBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultBtn == null) {
        break missingId;
      }

      id = R.id.result_iv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.result_llyt;
      LinearLayout resultLlyt = ViewBindings.findChildViewById(rootView, id);
      if (resultLlyt == null) {
        break missingId;
      }

      id = R.id.result_tip_llyt;
      LinearLayout resultTipLlyt = ViewBindings.findChildViewById(rootView, id);
      if (resultTipLlyt == null) {
        break missingId;
      }

      id = R.id.result_tip_tv;
      TextView resultTipTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTipTv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_llyt;
      LinearLayout startLlyt = ViewBindings.findChildViewById(rootView, id);
      if (startLlyt == null) {
        break missingId;
      }

      id = R.id.start_tip_tv;
      TextView startTipTv = ViewBindings.findChildViewById(rootView, id);
      if (startTipTv == null) {
        break missingId;
      }

      id = R.id.starting_llyt;
      LinearLayout startingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (startingLlyt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast to LinearLayout
      // here, which throws ClassCastException if the layout's root is of another type.
      return new ActivityTimeCalibrationBinding((LinearLayout) rootView, cptsCheckingIv, deviceImg,
          operateRlyt, resultBtn, resultIv, resultLlyt, resultTipLlyt, resultTipTv, resultTv,
          startBtn, startLlyt, startTipTv, startingLlyt);
    }
    // getResourceName returns the full name of the id resource in package:type/entry form, and it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
