/*
 * Inflates R.layout.fragment_battery or binds an existing view, and hands back a holder only once
 * batteryView has been found below the root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioRippleBarMax;

/**
 * Binds the single DormerioRippleBarMax of R.layout.fragment_battery under a FrameLayout root.
 */
public final class FragmentBatteryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a built instance; bind throws NullPointerException naming R.id.batteryView if it
   * is absent.
   */
  @NonNull
  public final DormerioRippleBarMax batteryView;

  private FragmentBatteryBinding(@NonNull FrameLayout rootView,
      @NonNull DormerioRippleBarMax batteryView) {
    this.rootView = rootView;
    this.batteryView = batteryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batteryView;
      DormerioRippleBarMax batteryView = ViewBindings.findChildViewById(rootView, R.id.batteryView);
      if (batteryView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentBatteryBinding((FrameLayout) rootView, batteryView);
    }
    // getResourceName gives the ID's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
