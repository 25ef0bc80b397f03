/*
 * Binds the knock_top_layout_h layout, which exposes no child views, so the binding holds only its
 * FrameLayout root. inflate builds the tree, and bind wraps it without any lookup.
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

public final class KnockTopLayoutHBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private KnockTopLayoutHBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockTopLayoutHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockTopLayoutHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knock_top_layout_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockTopLayoutHBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs; it fails early with a message of just
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException.
    return new KnockTopLayoutHBinding((FrameLayout) rootView);
  }
}
