/*
 * Binds a layout whose root is a BaseTitleBar and exposes that same object both through getRoot
 * and through the baseTitlebar field. No child ids are looked up: bind checks the root for null
 * and casts it.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseTitleBar;

public final class BaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final BaseTitleBar rootView;

  @NonNull
  public final BaseTitleBar baseTitlebar;

  private BaseTitleBarBinding(@NonNull BaseTitleBar rootView,
      @NonNull BaseTitleBar baseTitlebar) {
    this.rootView = rootView;
    this.baseTitlebar = baseTitlebar;
  }

  @Override
  @NonNull
  public BaseTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView only when attachToParent is true, and that call throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself rather than a descendant, so changes made through baseTitlebar
    // act on the view that getRoot returns. The cast throws ClassCastException when the inflated
    // root is not a BaseTitleBar.
    BaseTitleBar baseTitlebar = (BaseTitleBar) rootView;

    return new BaseTitleBarBinding((BaseTitleBar) rootView, baseTitlebar);
  }
}
