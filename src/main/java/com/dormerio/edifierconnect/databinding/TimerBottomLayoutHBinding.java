/*
 * Inflates the timer_bottom_layout_h layout and binds the same ok TextView and WheelPicker ids as
 * the timer_bottom_layout binding, under a LinearLayout root. Both inflate overloads lead to bind.
 * bind resolves ok before timerPicker and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dormerio.edifierconnect.R;

public final class TimerBottomLayoutHBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView ok;

  public final WheelPicker timerPicker;

  private TimerBottomLayoutHBinding(LinearLayout rootView, TextView ok, WheelPicker timerPicker) {
    this.rootView = rootView;
    this.ok = ok;
    this.timerPicker = timerPicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimerBottomLayoutHBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimerBottomLayoutHBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the caller's parent, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.timer_bottom_layout_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimerBottomLayoutHBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // R.id.ok and R.id.timerPicker are shared ids, looked up here only inside this layout's
      // root, so matching ids elsewhere do not interfere.
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.timerPicker;
      WheelPicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      return new TimerBottomLayoutHBinding((LinearLayout) rootView, ok, timerPicker);
    }
    // Reached only after a break, with id still set to the failing lookup, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
