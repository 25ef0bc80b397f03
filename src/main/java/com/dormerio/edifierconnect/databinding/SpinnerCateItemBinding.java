/*
 * Wraps the spinner_cate_item layout, whose root LinearLayout is the only view this binding
 * exposes. The inflate overloads produce that root, and bind only null-checks it and casts it.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class SpinnerCateItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SpinnerCateItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpinnerCateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerCateItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not parent; the root is
    // attached manually when requested.
    View root = inflater.inflate(R.layout.spinner_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerCateItemBinding bind(View rootView) {
    // With no child ids to resolve, a null root is the only failure detected, reported with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerCateItemBinding((LinearLayout) rootView);
  }
}
