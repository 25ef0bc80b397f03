/*
 * Wraps an item layout whose RelativeLayout root holds a single WheelView from the
 * com.zyyoona7.wheel library. bind looks it up by ID and throws an exception naming qvalue_wv when
 * it is absent. Both inflate overloads go through bind.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.zyyoona7.wheel.WheelView;

public final class ItemGainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView qvalueWv;

  private ItemGainBinding(@NonNull RelativeLayout rootView, @NonNull WheelView qvalueWv) {
    this.rootView = rootView;
    this.qvalueWv = qvalueWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qvalue_wv;
      WheelView qvalueWv = ViewBindings.findChildViewById(rootView, id);
      if (qvalueWv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown instead of the missing-ID error.
      return new ItemGainBinding((RelativeLayout) rootView, qvalueWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
