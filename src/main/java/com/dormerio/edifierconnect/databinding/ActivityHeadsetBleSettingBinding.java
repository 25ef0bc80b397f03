/*
 * Binds activity_headset_ble_setting to its two LinearLayout children, llDisconnect and llRepair,
 * and keeps the LinearLayout root private behind getRoot. Both inflate overloads end in bind. bind
 * finds each child by id below the root and throws NullPointerException naming the first id it
 * cannot find.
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

public final class ActivityHeadsetBleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llRepair;

  private ActivityHeadsetBleSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHeadsetBleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadsetBleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout root and not the parent; it is
    // attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_headset_ble_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadsetBleSettingBinding bind(@NonNull View rootView) {
    int id;
    // llDisconnect is looked up first, so when both children are missing the message names
    // llDisconnect.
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

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityHeadsetBleSettingBinding((LinearLayout) rootView, llDisconnect, llRepair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
