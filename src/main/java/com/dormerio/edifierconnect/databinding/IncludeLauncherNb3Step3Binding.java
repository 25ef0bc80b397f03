/*
 * Wraps the include_launcher_nb3_step_3 layout, which has no child views bound. Its RelativeLayout
 * root is stored twice, as rootView and as launcherStep3. inflate adds the root to the parent when
 * asked and then calls bind.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class IncludeLauncherNb3Step3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout launcherStep3;

  private IncludeLauncherNb3Step3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout launcherStep3) {
    this.rootView = rootView;
    this.launcherStep3 = launcherStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLauncherNb3Step3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLauncherNb3Step3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_launcher_nb3_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLauncherNb3Step3Binding bind(@NonNull View rootView) {
    // The null check is explicit because bind makes no child lookup that could reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout, and afterwards both
    // fields point to this one view.
    RelativeLayout launcherStep3 = (RelativeLayout) rootView;

    return new IncludeLauncherNb3Step3Binding((RelativeLayout) rootView, launcherStep3);
  }
}
