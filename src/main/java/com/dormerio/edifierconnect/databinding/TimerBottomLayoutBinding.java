/*
 * Inflates the timer_bottom_layout and binds an ok TextView and a WheelPicker from the aigestudio
 * wheelpicker library under a LinearLayout root. inflate passes the root to bind. bind resolves ok
 * and then timerPicker, and throws with the missing id's name if either is absent.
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

public final class TimerBottomLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView ok;

  public final WheelPicker timerPicker;

  private TimerBottomLayoutBinding(LinearLayout rootView, TextView ok, WheelPicker timerPicker) {
    this.rootView = rootView;
    this.ok = ok;
    this.timerPicker = timerPicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimerBottomLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimerBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The unattached inflate returns this layout's root, not parent, so bind receives the view it
    // casts; attachment is done by hand.
    View root = inflater.inflate(R.layout.timer_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimerBottomLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ok;
      // ok is checked first, so if both views are missing the error names ok, not timerPicker.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.timerPicker;
      WheelPicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      // Only when both lookups succeed is the root cast to LinearLayout and the binding built.
      return new TimerBottomLayoutBinding((LinearLayout) rootView, ok, timerPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
