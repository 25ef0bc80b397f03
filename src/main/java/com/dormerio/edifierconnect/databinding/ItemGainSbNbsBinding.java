/*
 * Wraps an item layout whose RelativeLayout root holds a TextView and a VerticalRangeSeekBar, both
 * looked up by ID in bind. The one-argument inflate passes a null parent and no attach to the
 * three-argument form. That form inflates the layout and then delegates to bind.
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

public final class ItemGainSbNbsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftValues;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemGainSbNbsBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftValues,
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
  public static ItemGainSbNbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainSbNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gain_sb_nbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on a view tree inflated elsewhere, as long as its root is a
   * RelativeLayout containing both IDs.
   */
  @NonNull
  public static ItemGainSbNbsBinding bind(@NonNull View rootView) {
    int id;
    // left_values is checked before range_sb. Whichever lookup fails first leaves its ID in id for
    // the message built after the block.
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

      return new ItemGainSbNbsBinding((RelativeLayout) rootView, leftValues, rangeSb);
    }
    // getResourceName turns the int ID into its package-qualified name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
