/*
 * Binds the dialog_time_calibration_unit_select layout to typed fields: a LinearLayout root
 * holding cancelBtn and sureBtn, two RelativeLayouts and two ImageViews. Both inflate methods end
 * in bind, which finds the six children by id in order and fails on the first absent one. The
 * finished binding keeps final references and does no later lookups.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogTimeCalibrationUnitSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RelativeLayout hour12Rlyt;

  @NonNull
  public final RelativeLayout hour24Rlyt;

  @NonNull
  public final ImageView ivChecked12;

  @NonNull
  public final ImageView ivChecked24;

  @NonNull
  public final Button sureBtn;

  private DialogTimeCalibrationUnitSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull RelativeLayout hour12Rlyt,
      @NonNull RelativeLayout hour24Rlyt, @NonNull ImageView ivChecked12,
      @NonNull ImageView ivChecked24, @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hour12Rlyt = hour12Rlyt;
    this.hour24Rlyt = hour24Rlyt;
    this.ivChecked12 = ivChecked12;
    this.ivChecked24 = ivChecked24;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element give no layout parameters
   * until the view is added somewhere.
   */
  @NonNull
  public static DialogTimeCalibrationUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; inflate itself is
   * told not to attach, so it returns the layout root for bind.
   */
  @NonNull
  public static DialogTimeCalibrationUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_calibration_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after all six lookups have passed.
   */
  @NonNull
  public static DialogTimeCalibrationUnitSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id still holds the failed lookup, for example R.id.hour_24_rlyt if that view is
    // absent, and getResourceName below turns it into a name ending in :id/hour_24_rlyt for the
    // exception message.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hour_12_rlyt;
      RelativeLayout hour12Rlyt = ViewBindings.findChildViewById(rootView, id);
      if (hour12Rlyt == null) {
        break missingId;
      }

      id = R.id.hour_24_rlyt;
      RelativeLayout hour24Rlyt = ViewBindings.findChildViewById(rootView, id);
      if (hour24Rlyt == null) {
        break missingId;
      }

      id = R.id.ivChecked_12;
      ImageView ivChecked12 = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked12 == null) {
        break missingId;
      }

      id = R.id.ivChecked_24;
      ImageView ivChecked24 = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked24 == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new DialogTimeCalibrationUnitSelectBinding((LinearLayout) rootView, cancelBtn,
          hour12Rlyt, hour24Rlyt, ivChecked12, ivChecked24, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
