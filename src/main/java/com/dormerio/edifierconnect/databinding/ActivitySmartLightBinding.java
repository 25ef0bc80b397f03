/*
 * Binds the activity_smart_light layout to typed fields: a LinearLayout root holding a
 * SwitchButton toggle and a tip TextView. The inflate overloads build the tree and pass it to
 * bind, which creates the binding only after both children are found.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySmartLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are final and non-null once bind returns; the toggle is the SwitchButton library
   * widget, not a platform Switch.
   */
  @NonNull
  public final SwitchButton smartLightSwBtn;

  @NonNull
  public final TextView smartLightTipTv;

  private ActivitySmartLightBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton smartLightSwBtn, @NonNull TextView smartLightTipTv) {
    this.rootView = rootView;
    this.smartLightSwBtn = smartLightSwBtn;
    this.smartLightTipTv = smartLightTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The switch is looked up before the tip text; if both are missing, only smart_light_sw_btn
    // appears in the exception, since the first failure exits the block.
    missingId: {
      id = R.id.smart_light_sw_btn;
      SwitchButton smartLightSwBtn = ViewBindings.findChildViewById(rootView, id);
      if (smartLightSwBtn == null) {
        break missingId;
      }

      id = R.id.smart_light_tip_tv;
      TextView smartLightTipTv = ViewBindings.findChildViewById(rootView, id);
      if (smartLightTipTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new ActivitySmartLightBinding((LinearLayout) rootView, smartLightSwBtn,
          smartLightTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
