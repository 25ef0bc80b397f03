/*
 * Binds activity_headset_ble_setting_nbp2, a LinearLayout root with llDisconnect and llRepair
 * children, to typed fields. It performs the same two lookups as the other headset setting
 * bindings and differs only in the layout it inflates. bind is the single place where the children
 * are found and checked.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityHeadsetBleSettingNbp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llRepair;

  private ActivityHeadsetBleSettingNbp2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDisconnect, @NonNull LinearLayout llRepair) {
    this.rootView = rootView;
    this.llDisconnect = llDisconnect;
    this.llRepair = llRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadsetBleSettingNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadsetBleSettingNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind needs; the optional attach
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_headset_ble_setting_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadsetBleSettingNbp2Binding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order and stop at the first null, so at most one missing id is ever
    // reported.
    missingId: {
      id = R.id.llDisconnect;
      LinearLayout llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.llRepair;
      LinearLayout llRepair = ViewBindings.findChildViewById(rootView, id);
      if (llRepair == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityHeadsetBleSettingNbp2Binding((LinearLayout) rootView, llDisconnect,
          llRepair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
