/*
 * Wraps the LinearLayout root of the notification_contentview layout, which has no child views to
 * look up, so inflate only inflates, optionally attaches, and passes the root to bind.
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

public final class NotificationContentviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationContentviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the root receives the parent's layout params without being
    // attached; attaching happens by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_contentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContentviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any View, but this cast throws ClassCastException unless the root is a
    // LinearLayout.
    return new NotificationContentviewBinding((LinearLayout) rootView);
  }
}
