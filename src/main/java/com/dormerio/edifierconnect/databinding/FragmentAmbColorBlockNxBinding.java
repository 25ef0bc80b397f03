/*
 * Gives typed access to seven views of R.layout.fragment_amb_color_block_nx under a
 * ConstraintLayout root, including a HoneycombColorView and nested LinearLayout and RelativeLayout
 * containers. Calls flow from either inflate overload into bind. bind checks each child in a fixed
 * order and aborts on the first missing one. Only then does it build the holder, whose final
 * fields never change afterwards.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.HoneycombColorView;

public final class FragmentAmbColorBlockNxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ambSpeedIv;

  /**
   * Containers such as this one are bound alongside their own children; each lookup searches the
   * whole tree under the root, so nesting depth does not matter.
   */
  @NonNull
  public final LinearLayout ambSpeedLlyt;

  @NonNull
  public final LinearLayout colorPreLlyt;

  @NonNull
  public final RelativeLayout colorPreRlyt;

  @NonNull
  public final TextView colorPreTv;

  /**
   * HoneycombColorView is this app's own view class; a different class at R.id.honey_color_view
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HoneycombColorView honeyColorView;

  @NonNull
  public final RecyclerView lightColorRv;

  private FragmentAmbColorBlockNxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ambSpeedIv, @NonNull LinearLayout ambSpeedLlyt,
      @NonNull LinearLayout colorPreLlyt, @NonNull RelativeLayout colorPreRlyt,
      @NonNull TextView colorPreTv, @NonNull HoneycombColorView honeyColorView,
      @NonNull RecyclerView lightColorRv) {
    this.rootView = rootView;
    this.ambSpeedIv = ambSpeedIv;
    this.ambSpeedLlyt = ambSpeedLlyt;
    this.colorPreLlyt = colorPreLlyt;
    this.colorPreRlyt = colorPreRlyt;
    this.colorPreTv = colorPreTv;
    this.honeyColorView = honeyColorView;
    this.lightColorRv = lightColorRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbColorBlockNxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbColorBlockNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, while passing parent
    // still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_amb_color_block_nx, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbColorBlockNxBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order below, and a null from any of them breaks out here with id
    // naming it. For example, if color_pre_tv is missing, the first four views are found and id
    // becomes color_pre_tv. honey_color_view and light_color_rv are then never searched.
    missingId: {
      id = R.id.amb_speed_iv;
      ImageView ambSpeedIv = ViewBindings.findChildViewById(rootView, R.id.amb_speed_iv);
      if (ambSpeedIv == null) {
        break missingId;
      }

      id = R.id.amb_speed_llyt;
      LinearLayout ambSpeedLlyt = ViewBindings.findChildViewById(rootView, R.id.amb_speed_llyt);
      if (ambSpeedLlyt == null) {
        break missingId;
      }

      id = R.id.color_pre_llyt;
      LinearLayout colorPreLlyt = ViewBindings.findChildViewById(rootView, R.id.color_pre_llyt);
      if (colorPreLlyt == null) {
        break missingId;
      }

      id = R.id.color_pre_rlyt;
      RelativeLayout colorPreRlyt = ViewBindings.findChildViewById(rootView, R.id.color_pre_rlyt);
      if (colorPreRlyt == null) {
        break missingId;
      }

      id = R.id.color_pre_tv;
      TextView colorPreTv = ViewBindings.findChildViewById(rootView, R.id.color_pre_tv);
      if (colorPreTv == null) {
        break missingId;
      }

      id = R.id.honey_color_view;
      HoneycombColorView honeyColorView = ViewBindings.findChildViewById(rootView, R.id.honey_color_view);
      if (honeyColorView == null) {
        break missingId;
      }

      id = R.id.light_color_rv;
      RecyclerView lightColorRv = ViewBindings.findChildViewById(rootView, R.id.light_color_rv);
      if (lightColorRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAmbColorBlockNxBinding((ConstraintLayout) rootView, ambSpeedIv,
          ambSpeedLlyt, colorPreLlyt, colorPreRlyt, colorPreTv, honeyColorView, lightColorRv);
    }
    // The full resource name, in package:type/entry form, goes into the exception so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
