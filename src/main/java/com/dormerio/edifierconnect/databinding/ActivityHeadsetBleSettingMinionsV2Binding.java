/*
 * Binds activity_headset_ble_setting_minions_v2 using the same R.id.llDisconnect and R.id.llRepair
 * lookups as the activity_headset_ble_setting binding; only the inflated layout resource differs.
 * inflate creates the tree and passes its root to bind. bind returns a binding only when both
 * LinearLayout children exist and the root is a LinearLayout.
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

public final class ActivityHeadsetBleSettingMinionsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llRepair;

  private ActivityHeadsetBleSettingMinionsV2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityHeadsetBleSettingMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadsetBleSettingMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root view; a requested attach happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_headset_ble_setting_minions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadsetBleSettingMinionsV2Binding bind(@NonNull View rootView) {
    int id;
    // Control reaches the return only if both lookups succeed; a null result breaks out with id
    // set to the missing view.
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

      return new ActivityHeadsetBleSettingMinionsV2Binding((LinearLayout) rootView, llDisconnect,
          llRepair);
    }
    // The thrown message reads "Missing required view with ID: " followed by this resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
