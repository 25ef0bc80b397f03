/*
 * Wraps an item layout with a LinearLayout root holding three TextViews and a
 * VerticalRangeSeekBar, found by ID in bind. Both inflate overloads route through bind, so any
 * binding in use has all four views present. A missing view stops construction with an exception
 * naming it, and the private constructor only stores what bind found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ItemGainSbNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freqTv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final TextView leftValues;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemGainSbNxBinding(@NonNull LinearLayout rootView, @NonNull TextView freqTv,
      @NonNull TextView gainTv, @NonNull TextView leftValues,
      @NonNull VerticalRangeSeekBar rangeSb) {
    this.rootView = rootView;
    this.freqTv = freqTv;
    this.gainTv = gainTv;
    this.leftValues = leftValues;
    this.rangeSb = rangeSb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGainSbNxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainSbNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gain_sb_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainSbNxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go freq_tv, gain_tv, left_values, range_sb and stop at the first null. For example,
    // a layout lacking only range_sb passes three checks and reports range_sb.
    missingId: {
      id = R.id.freq_tv;
      TextView freqTv = ViewBindings.findChildViewById(rootView, id);
      if (freqTv == null) {
        break missingId;
      }

      id = R.id.gain_tv;
      TextView gainTv = ViewBindings.findChildViewById(rootView, id);
      if (gainTv == null) {
        break missingId;
      }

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

      return new ItemGainSbNxBinding((LinearLayout) rootView, freqTv, gainTv, leftValues, rangeSb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
