/*
 * Wraps a layout whose root view is itself a HecateTitleBar. Both inflate overloads end in bind,
 * which casts that root and stores the same view object in both rootView and baseTitlebar, so
 * getRoot and baseTitlebar return one instance.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.HecateTitleBar;

public final class BaseTitleBarHBinding implements ViewBinding {
  @NonNull
  private final HecateTitleBar rootView;

  @NonNull
  public final HecateTitleBar baseTitlebar;

  private BaseTitleBarHBinding(@NonNull HecateTitleBar rootView,
      @NonNull HecateTitleBar baseTitlebar) {
    this.rootView = rootView;
    this.baseTitlebar = baseTitlebar;
  }

  @Override
  @NonNull
  public HecateTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is done by addView below so that the
    // inflater returns the layout's own root rather than parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_title_bar_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarHBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HecateTitleBar baseTitlebar = (HecateTitleBar) rootView;

    return new BaseTitleBarHBinding((HecateTitleBar) rootView, baseTitlebar);
  }
}
