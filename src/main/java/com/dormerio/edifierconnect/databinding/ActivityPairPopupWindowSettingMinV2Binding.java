/*
 * Gives typed access to the LinearLayout root of one layout and its single SwitchButton. Inflating
 * passes through bind, which finds the switch by id; the binding is built only if the switch is
 * present, and otherwise an exception names the id that was not found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityPairPopupWindowSettingMinV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton pairSwbtn;

  private ActivityPairPopupWindowSettingMinV2Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton pairSwbtn) {
    this.rootView = rootView;
    this.pairSwbtn = pairSwbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairPopupWindowSettingMinV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairPopupWindowSettingMinV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the root it returns is the
    // layout's own top view rather than the parent; the parent is still used for layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_pair_popup_window_setting_min_v2, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent, or addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairPopupWindowSettingMinV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pair_swbtn;
      SwitchButton pairSwbtn = ViewBindings.findChildViewById(rootView, id);
      if (pairSwbtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPairPopupWindowSettingMinV2Binding((LinearLayout) rootView, pairSwbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
