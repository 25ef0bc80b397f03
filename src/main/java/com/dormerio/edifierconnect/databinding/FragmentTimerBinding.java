/*
 * Binds a layout whose only referenced view is its LinearLayout root, so bind does no child
 * lookups.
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

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only guard on the argument,
    // and it reports the argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout; it is the only check
    // that the view matches this layout.
    return new FragmentTimerBinding((LinearLayout) rootView);
  }
}
