/*
 * Gives an activity final, typed references to the views of the activity_one_to_two_nbp2 layout.
 * It has the same fields, ids and lookup order as ActivityOneToTwoBinding and differs only in the
 * layout it inflates. Both inflate overloads pass the inflated root to bind, which builds the
 * object through the private constructor.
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

public final class ActivityOneToTwoNbp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton oneToTwoSwbtn;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind once both views were found, so neither field is null.
   */
  private ActivityOneToTwoNbp2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityOneToTwoNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneToTwoNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params. Attaching is done afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_to_two_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneToTwoNbp2Binding bind(@NonNull View rootView) {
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

      return new ActivityOneToTwoNbp2Binding((LinearLayout) rootView, oneToTwoSwbtn, tvTips);
    }
    // id still holds the failed lookup; with the switch present but tv_tips absent, the message
    // names the tv_tips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
