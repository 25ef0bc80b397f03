/*
 * Binds the view_online_notification layout to fifteen typed child views: image views, text views
 * and linear layouts under a RelativeLayout root. inflate builds the tree, attaches it to a parent
 * only on request, and passes the root to bind, which searches for every view by id in
 * alphabetical order and throws on the first one absent. The constructor is private, so each
 * instance comes from bind with all fifteen fields non-null and final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ViewOnlineNotificationBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogoIv;

  @NonNull
  public final ImageView boxBatteryIv;

  @NonNull
  public final LinearLayout boxBatteryLlyt;

  @NonNull
  public final TextView boxBatteryTipTv;

  @NonNull
  public final TextView boxBatteryTv;

  @NonNull
  public final TextView connectStatusTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final LinearLayout deviceOfflineLlyt;

  @NonNull
  public final ImageView leftBatteryIv;

  @NonNull
  public final TextView leftBatteryTipTv;

  @NonNull
  public final TextView leftBatteryTv;

  @NonNull
  public final ImageView rightBatteryIv;

  @NonNull
  public final TextView rightBatteryTipTv;

  @NonNull
  public final TextView rightBatteryTv;

  @NonNull
  public final LinearLayout twsBatteryLlyt;

  /**
   * Arguments follow the same alphabetical order as the lookups in bind; swapping two of the same
   * type, such as two of the three ImageViews, would still compile but bind the wrong views.
   */
  private ViewOnlineNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogoIv, @NonNull ImageView boxBatteryIv,
      @NonNull LinearLayout boxBatteryLlyt, @NonNull TextView boxBatteryTipTv,
      @NonNull TextView boxBatteryTv, @NonNull TextView connectStatusTv,
      @NonNull TextView deviceNameTv, @NonNull LinearLayout deviceOfflineLlyt,
      @NonNull ImageView leftBatteryIv, @NonNull TextView leftBatteryTipTv,
      @NonNull TextView leftBatteryTv, @NonNull ImageView rightBatteryIv,
      @NonNull TextView rightBatteryTipTv, @NonNull TextView rightBatteryTv,
      @NonNull LinearLayout twsBatteryLlyt) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.boxBatteryIv = boxBatteryIv;
    this.boxBatteryLlyt = boxBatteryLlyt;
    this.boxBatteryTipTv = boxBatteryTipTv;
    this.boxBatteryTv = boxBatteryTv;
    this.connectStatusTv = connectStatusTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceOfflineLlyt = deviceOfflineLlyt;
    this.leftBatteryIv = leftBatteryIv;
    this.leftBatteryTipTv = leftBatteryTipTv;
    this.leftBatteryTv = leftBatteryTv;
    this.rightBatteryIv = rightBatteryIv;
    this.rightBatteryTipTv = rightBatteryTipTv;
    this.rightBatteryTv = rightBatteryTv;
    this.twsBatteryLlyt = twsBatteryLlyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater does not attach; a non-null parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.view_online_notification, parent, false);
    // parent must be non-null when attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is stored before its search, so when the block breaks, id names the view that was
    // not found; findChildViewById searches below rootView, never rootView itself.
    missingId: {
      id = R.id.app_logo_iv;
      ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      id = R.id.box_battery_iv;
      ImageView boxBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryIv == null) {
        break missingId;
      }

      id = R.id.box_battery_llyt;
      LinearLayout boxBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryLlyt == null) {
        break missingId;
      }

      id = R.id.box_battery_tip_tv;
      TextView boxBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryTipTv == null) {
        break missingId;
      }

      id = R.id.box_battery_tv;
      TextView boxBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryTv == null) {
        break missingId;
      }

      id = R.id.connect_status_tv;
      TextView connectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_offline_llyt;
      LinearLayout deviceOfflineLlyt = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineLlyt == null) {
        break missingId;
      }

      id = R.id.left_battery_iv;
      ImageView leftBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryIv == null) {
        break missingId;
      }

      // If left_battery_tip_tv is missing, the nine lookups above succeed, the break leaves id set
      // to R.id.left_battery_tip_tv, and the five lookups below are skipped.
      id = R.id.left_battery_tip_tv;
      TextView leftBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryTipTv == null) {
        break missingId;
      }

      id = R.id.left_battery_tv;
      TextView leftBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryTv == null) {
        break missingId;
      }

      id = R.id.right_battery_iv;
      ImageView rightBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryIv == null) {
        break missingId;
      }

      id = R.id.right_battery_tip_tv;
      TextView rightBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryTipTv == null) {
        break missingId;
      }

      id = R.id.right_battery_tv;
      TextView rightBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryTv == null) {
        break missingId;
      }

      // Last of the fifteen lookups; a layout missing several views reports only the
      // alphabetically first of them.
      id = R.id.tws_battery_llyt;
      LinearLayout twsBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (twsBatteryLlyt == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewOnlineNotificationBinding((RelativeLayout) rootView, appLogoIv, boxBatteryIv,
          boxBatteryLlyt, boxBatteryTipTv, boxBatteryTv, connectStatusTv, deviceNameTv,
          deviceOfflineLlyt, leftBatteryIv, leftBatteryTipTv, leftBatteryTv, rightBatteryIv,
          rightBatteryTipTv, rightBatteryTv, twsBatteryLlyt);
    }
    // getResourceName converts id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
