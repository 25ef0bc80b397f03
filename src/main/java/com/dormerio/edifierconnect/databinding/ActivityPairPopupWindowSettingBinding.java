/*
 * Gives an activity a final, typed reference to the single SwitchButton of the
 * activity_pair_popup_window_setting layout, found under id pair_swbtn in a LinearLayout root.
 * Both inflate overloads pass the inflated root to bind, which resolves that one id and calls the
 * private constructor.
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

public final class ActivityPairPopupWindowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton pairSwbtn;

  private ActivityPairPopupWindowSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPairPopupWindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairPopupWindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pair_popup_window_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairPopupWindowSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.pair_swbtn;
      SwitchButton pairSwbtn = ViewBindings.findChildViewById(rootView, id);
      if (pairSwbtn == null) {
        break missingId;
      }

      return new ActivityPairPopupWindowSettingBinding((LinearLayout) rootView, pairSwbtn);
    }
    // The single break is the only way here, so id is always pair_swbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
