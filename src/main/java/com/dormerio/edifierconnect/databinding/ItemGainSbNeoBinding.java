/*
 * Wraps an item layout whose RelativeLayout root contains a TextView and a VerticalRangeSeekBar.
 * Either inflate overload produces the tree and hands it to bind. bind returns the binding only
 * when both children are found; otherwise it throws with the first missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ItemGainSbNeoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftValues;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemGainSbNeoBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftValues,
      @NonNull VerticalRangeSeekBar rangeSb) {
    this.rootView = rootView;
    this.leftValues = leftValues;
    this.rangeSb = rangeSb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, which is the view bind was called
    // with.
    return rootView;
  }

  @NonNull
  public static ItemGainSbNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainSbNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gain_sb_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainSbNeoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If left_values is absent the block exits right away, so range_sb is never looked up and
      // the message names left_values.
      id = R.id.left_values;
      TextView leftValues = ViewBindings.findChildViewById(rootView, id);
      if (leftValues == null) {
        break missingId;
      }

      id = R.id.range_sb;
      VerticalRangeSeekBar rangeSb = ViewBindings.findChildViewById(rootView, id);
      if (rangeSb == null) {
        break missingId;
      }

      return new ItemGainSbNeoBinding((RelativeLayout) rootView, leftValues, rangeSb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. The message
    // is the fixed prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
