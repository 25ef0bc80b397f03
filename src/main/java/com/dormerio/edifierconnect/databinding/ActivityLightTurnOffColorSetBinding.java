/*
 * Binds the activity_light_turn_off_color_set layout, a LinearLayout root holding a RecyclerView,
 * a Button and a Spinner, to typed fields. The inflate overloads inflate the layout, optionally
 * attach it, then pass the root to bind. bind resolves the three children in order: color_set_rv,
 * setting_btn, then type_sp. It throws on the first one absent, so a returned binding has all
 * three views present.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityLightTurnOffColorSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView found under the color_set_rv id.
   */
  @NonNull
  public final RecyclerView colorSetRv;

  @NonNull
  public final Button settingBtn;

  /**
   * A Spinner found under the type_sp id.
   */
  @NonNull
  public final Spinner typeSp;

  private ActivityLightTurnOffColorSetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorSetRv, @NonNull Button settingBtn, @NonNull Spinner typeSp) {
    this.rootView = rootView;
    this.colorSetRv = colorSetRv;
    this.settingBtn = settingBtn;
    this.typeSp = typeSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightTurnOffColorSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightTurnOffColorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater so the root can be added explicitly on the
    // next lines, after which bind runs on the same view.
    View root = inflater.inflate(R.layout.activity_light_turn_off_color_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightTurnOffColorSetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.color_set_rv;
      RecyclerView colorSetRv = ViewBindings.findChildViewById(rootView, id);
      if (colorSetRv == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under setting_btn throws ClassCastException here instead of reaching the null check.
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // Checked last. When only type_sp is missing, the two earlier finds succeed and the message
      // names type_sp.
      id = R.id.type_sp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      return new ActivityLightTurnOffColorSetBinding((LinearLayout) rootView, colorSetRv,
          settingBtn, typeSp);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
