/*
 * Binds the supported-device layout, a LinearLayout root holding one required RecyclerView.
 * inflate loads the layout and calls bind. bind returns the holder or throws a
 * NullPointerException naming the id when the list is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySupportDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceRv;

  /**
   * Both arguments are guaranteed non-null because bind calls this only after the lookup succeeds.
   */
  private ActivitySupportDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceRv) {
    this.rootView = rootView;
    this.deviceRv = deviceRv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_support_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // With a single child, any failure can only report device_rv.
      id = R.id.device_rv;
      RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast even when
      // device_rv exists.
      return new ActivitySupportDeviceBinding((LinearLayout) rootView, deviceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
