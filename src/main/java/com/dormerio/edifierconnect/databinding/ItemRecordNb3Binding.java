/*
 * Wraps an inflated item_record_nb3 layout whose root is a RelativeLayout, and holds only that
 * root because no child views are looked up. Both inflate methods build the view tree and pass it
 * to bind, which checks for null and casts the root, so callers reach the tree through getRoot.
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

public final class ItemRecordNb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemRecordNb3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordNb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Adding happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_record_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordNb3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
    // ClassCastException here.
    return new ItemRecordNb3Binding((RelativeLayout) rootView);
  }
}
