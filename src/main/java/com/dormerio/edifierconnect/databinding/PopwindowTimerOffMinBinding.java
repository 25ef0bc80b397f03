/*
 * Binds popwindow_timer_off_min, a LinearLayout root with a TextView and a WheelPicker as required
 * children. The inflate overloads create the root and bind validates and wraps it, so callers get
 * either a complete binding or a NullPointerException naming the absent child.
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

public final class PopwindowTimerOffMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final WheelPicker timerPicker;

  private PopwindowTimerOffMinBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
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
  public static PopwindowTimerOffMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTimerOffMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_timer_off_min, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so the root stays in parent even if bind then throws for a
      // missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTimerOffMinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // confirm_tv is checked before timerPicker, so when both are absent the message names
    // confirm_tv.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.timerPicker;
      WheelPicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopwindowTimerOffMinBinding((LinearLayout) rootView, confirmTv, timerPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
