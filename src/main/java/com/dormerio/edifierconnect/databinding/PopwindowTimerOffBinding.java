/*
 * Binds the popwindow_timer_off layout, exposing a TextView and a WheelPicker found under its
 * LinearLayout root. Either inflate overload funnels into bind, which checks both children before
 * constructing, so no instance ever carries a null field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dormerio.edifierconnect.R;

public final class PopwindowTimerOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final WheelPicker timerPicker;

  private PopwindowTimerOffBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull WheelPicker timerPicker) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.timerPicker = timerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTimerOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTimerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a parent, when
    // given, supplies layout params and, if attachToParent is true, must not be null.
    View root = inflater.inflate(R.layout.popwindow_timer_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTimerOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.timerPicker;
      // findChildViewById returns its result through a generic cast, so a view with this id that
      // is not a WheelPicker fails here with ClassCastException.
      WheelPicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      return new PopwindowTimerOffBinding((LinearLayout) rootView, confirmTv, timerPicker);
    }
    // getResourceName turns the stored id into its package:type/entry form for the message, so a
    // missing picker is reported under its timerPicker entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
