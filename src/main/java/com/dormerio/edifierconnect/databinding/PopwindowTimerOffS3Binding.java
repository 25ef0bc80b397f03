/*
 * Binds popwindow_timer_off_s3, holding two TextViews and a WheelPicker under a LinearLayout root.
 * Both inflate overloads inflate the layout and delegate to bind, and only bind decides whether an
 * instance is built, after checking all three ids.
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

public final class PopwindowTimerOffS3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, it is final and set once in the private constructor, which only bind
   * calls.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final WheelPicker timerPicker;

  private PopwindowTimerOffS3Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull WheelPicker timerPicker) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.timerPicker = timerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTimerOffS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTimerOffS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching is done separately below, so the layout root
    // itself is passed to bind.
    View root = inflater.inflate(R.layout.popwindow_timer_off_s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTimerOffS3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is cancel_tv, confirm_tv, timerPicker; with cancel_tv present and confirm_tv
    // absent, id is R.id.confirm_tv when the break fires and timerPicker is not searched.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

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

      return new PopwindowTimerOffS3Binding((LinearLayout) rootView, cancelTv, confirmTv,
          timerPicker);
    }
    // Resolving the id name uses the root's Resources, so the exception message carries the
    // resource entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
