/*
 * Wraps the include_launcher_nb3_step_2 layout. The RelativeLayout root is stored both as rootView
 * and as launcherStep2, together with the ivNb3 image view beneath it. Each inflate path inflates
 * without attaching, adds the root to the parent on request, and ends in bind, the only caller of
 * the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class IncludeLauncherNb3Step2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNb3;

  @NonNull
  public final RelativeLayout launcherStep2;

  private IncludeLauncherNb3Step2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNb3, @NonNull RelativeLayout launcherStep2) {
    this.rootView = rootView;
    this.ivNb3 = ivNb3;
    this.launcherStep2 = launcherStep2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLauncherNb3Step2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLauncherNb3Step2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.include_launcher_nb3_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLauncherNb3Step2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivNb3 is the only child searched. When it is missing, the break keeps R.id.ivNb3 in id,
      // and the exception message is built from that resource name.
      id = R.id.ivNb3;
      ImageView ivNb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNb3 == null) {
        break missingId;
      }

      // The root serves directly as launcherStep2 with no lookup, so the two fields share one
      // view. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout launcherStep2 = (RelativeLayout) rootView;

      return new IncludeLauncherNb3Step2Binding((RelativeLayout) rootView, ivNb3, launcherStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
