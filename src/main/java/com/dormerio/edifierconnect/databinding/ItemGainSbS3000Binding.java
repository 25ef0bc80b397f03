/*
 * Gives typed access to the views of the item_gain_sb_s3000 layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child by id in a
 * fixed order and only then calls the private constructor, so every public field is non-null on
 * any instance; a missing child throws instead.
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

public final class ItemGainSbS3000Binding implements ViewBinding {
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

  private ItemGainSbS3000Binding(@NonNull LinearLayout rootView, @NonNull TextView freqTv,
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
  public static ItemGainSbS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGainSbS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only supplies layout params,
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gain_sb_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGainSbS3000Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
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

      // Throws ClassCastException if the layout's root is not a LinearLayout, after all four
      // children were found.
      return new ItemGainSbS3000Binding((LinearLayout) rootView, freqTv, gainTv, leftValues,
          rangeSb);
    }
    // Reached only through a break, so id is the first id that failed. For example, it is
    // R.id.gain_tv when freq_tv was found but gain_tv was not, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
