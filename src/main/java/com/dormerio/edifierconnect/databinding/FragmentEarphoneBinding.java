/*
 * Wraps the fragment_earphone layout, whose FrameLayout root is also its only bound view, so no
 * child lookups are made. inflate creates the view tree and passes it to bind, and bind only
 * checks the root for null and casts it.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class FragmentEarphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout earphoneFlyt;

  private FragmentEarphoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout earphoneFlyt) {
    this.rootView = rootView;
    this.earphoneFlyt = earphoneFlyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_earphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarphoneBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the per-id lookups the other bindings use, and its exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // earphoneFlyt is the root itself, so it and the value of getRoot are the same object; the
    // cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout earphoneFlyt = (FrameLayout) rootView;

    return new FragmentEarphoneBinding((FrameLayout) rootView, earphoneFlyt);
  }
}
