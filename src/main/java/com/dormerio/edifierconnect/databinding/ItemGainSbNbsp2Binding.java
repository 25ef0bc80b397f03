/*
 * Wraps an item layout with a RelativeLayout root, a TextView and a VerticalRangeSeekBar. inflate
 * produces the view tree and bind pulls the two children out by ID. bind returns a binding holding
 * direct references to them, or throws if either is missing.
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

public final class ItemGainSbNbsp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftValues;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemGainSbNbsp2Binding(@NonNull RelativeLayout rootView, @NonNull TextView leftValues,
      @NonNull VerticalRangeSeekBar rangeSb) {
    this.rootView = rootView;
    this.leftValues = leftValues;
    this.rangeSb = rangeSb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGainSbNbsp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainSbNbsp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_gain_sb_nbsp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainSbNbsp2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into the name of the missing view.
    int id;
    missingId: {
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

      // Because of the root cast, a layout whose top element is not a RelativeLayout fails with
      // ClassCastException after both children are found.
      return new ItemGainSbNbsp2Binding((RelativeLayout) rootView, leftValues, rangeSb);
    }
    // Yields a name of the form package:id/entry, e.g. com.dormerio.edifierconnect:id/left_values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
