/*
 * Binds the item_qvalue_nbp2 layout: a RelativeLayout root with one required KnobView, knob_view.
 * The inflate overloads build the view tree and delegate to bind. bind wraps the root and the knob
 * in an immutable holder, or throws a NullPointerException naming the missing id.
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
import com.dormerio.edifierconnect.nb3.widget.KnobView;

public final class ItemQvalueNbp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KnobView knobView;

  private ItemQvalueNbp2Binding(@NonNull RelativeLayout rootView, @NonNull KnobView knobView) {
    this.rootView = rootView;
    this.knobView = knobView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQvalueNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQvalueNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; attaching happens solely through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qvalue_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQvalueNbp2Binding bind(@NonNull View rootView) {
    int id;
    // Only a failed knob_view lookup leaves this labeled block by break; success returns from
    // within it.
    missingId: {
      KnobView knobView = ViewBindings.findChildViewById(rootView, R.id.knob_view);
      if (knobView == null) {
        id = R.id.knob_view;
        break missingId;
      }

      return new ItemQvalueNbp2Binding((RelativeLayout) rootView, knobView);
    }
    // getResourceName turns the recorded id into its resource name, so the message names knob_view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
