/*
 * Gives an activity final, typed references to the two views of the activity_one_to_two layout, a
 * SwitchButton and a TextView under a LinearLayout root. Both inflate overloads inflate the layout
 * and pass its root to bind, which resolves the two ids and calls the private constructor.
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

public final class ActivityOneToTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton oneToTwoSwbtn;

  @NonNull
  public final TextView tvTips;

  private ActivityOneToTwoBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton oneToTwoSwbtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.oneToTwoSwbtn = oneToTwoSwbtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneToTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneToTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_one_to_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneToTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.one_to_two_swbtn;
      SwitchButton oneToTwoSwbtn = ViewBindings.findChildViewById(rootView, id);
      if (oneToTwoSwbtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityOneToTwoBinding((LinearLayout) rootView, oneToTwoSwbtn, tvTips);
    }
    // Only a break reaches here, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
