/*
 * Binds the activity_amb_diy_setting layout, a LinearLayout root holding a RecyclerView and a
 * LinearLayout, to typed final fields. Both inflate overloads inflate the layout and pass the root
 * to bind, which finds each child by id and either returns a complete binding or throws naming the
 * first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityAmbDiySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView diyFileRv;

  @NonNull
  public final LinearLayout llGiftIndicator;

  private ActivityAmbDiySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView diyFileRv, @NonNull LinearLayout llGiftIndicator) {
    this.rootView = rootView;
    this.diyFileRv = diyFileRv;
    this.llGiftIndicator = llGiftIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is returned unattached.
   */
  @NonNull
  public static ActivityAmbDiySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbDiySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any parent only shapes the root's layout params; attaching waits
    // for the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_amb_diy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbDiySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // diyFileRv is looked up before ll_gift_indicator, so if both are missing, only diyFileRv is
    // reported.
    missingId: {
      id = R.id.diyFileRv;
      RecyclerView diyFileRv = ViewBindings.findChildViewById(rootView, id);
      if (diyFileRv == null) {
        break missingId;
      }

      id = R.id.ll_gift_indicator;
      LinearLayout llGiftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llGiftIndicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityAmbDiySettingBinding((LinearLayout) rootView, diyFileRv, llGiftIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
