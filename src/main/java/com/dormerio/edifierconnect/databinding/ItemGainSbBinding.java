/*
 * Wraps an item layout with a RelativeLayout root and one VerticalRangeSeekBar from the
 * com.jaygoo.widget library. inflate builds the tree and passes it to bind, which looks the seek
 * bar up by ID and either returns the binding or throws.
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
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ItemGainSbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerticalRangeSeekBar rangeSb;

  private ItemGainSbBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalRangeSeekBar rangeSb) {
    this.rootView = rootView;
    this.rangeSb = rangeSb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGainSbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets inflation build layout params for that parent.
   * The addView step then attaches the root by hand, and only when asked.
   */
  @NonNull
  public static ItemGainSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gain_sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainSbBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id at the break is always range_sb, so the thrown message can only
    // name that view.
    missingId: {
      id = R.id.range_sb;
      VerticalRangeSeekBar rangeSb = ViewBindings.findChildViewById(rootView, id);
      if (rangeSb == null) {
        break missingId;
      }

      return new ItemGainSbBinding((RelativeLayout) rootView, rangeSb);
    }
    // Yields a name of the form package:id/entry, e.g. com.dormerio.edifierconnect:id/range_sb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
