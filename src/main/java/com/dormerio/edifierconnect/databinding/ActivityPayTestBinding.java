/*
 * Wraps a layout whose only bound view is its root LinearLayout. No child is looked up, so bind
 * cannot fail on a missing id; it only checks for null and casts the root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class ActivityPayTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPayTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request; a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTestBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be stored and only fail
    // later, when getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayTestBinding((LinearLayout) rootView);
  }
}
