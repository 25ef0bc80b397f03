/*
 * Wraps the spinner_eq_item layout, exposing only its root LinearLayout. Each inflate call ends in
 * bind, which checks the root for null and casts it without looking up any children.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class SpinnerEqItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SpinnerEqItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpinnerEqItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerEqItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.spinner_eq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerEqItemBinding bind(View rootView) {
    // No child views are required, so this null check is the whole validation; a wrong root type
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerEqItemBinding((LinearLayout) rootView);
  }
}
