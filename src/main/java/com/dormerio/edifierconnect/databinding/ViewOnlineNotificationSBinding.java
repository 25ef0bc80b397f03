/*
 * Binds the view_online_notification_s layout, a RelativeLayout root with thirteen required
 * children: image views, text views and two LinearLayouts. Either inflate overload builds the view
 * tree and passes its root to bind, or a caller can run bind on a root it already inflated. bind
 * must find every child before the private constructor stores them, so each public field is
 * non-null once an instance exists. A missing child stops binding with a NullPointerException that
 * names the missing ID.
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

public final class ViewOnlineNotificationSBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so binding a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogoIv;

  @NonNull
  public final ImageView boxBatteryIv;

  /**
   * This container is exposed as a field so callers can reach it directly, not only its child
   * views.
   */
  @NonNull
  public final LinearLayout boxBatteryLlyt;

  @NonNull
  public final TextView boxBatteryTipTv;

  @NonNull
  public final TextView boxBatteryTv;

  @NonNull
  public final TextView deviceNameTv;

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
   * Private, so bind is the only way to make an instance, and it only gets here after all thirteen
   * lookups succeed.
   */
  private ViewOnlineNotificationSBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogoIv, @NonNull ImageView boxBatteryIv,
      @NonNull LinearLayout boxBatteryLlyt, @NonNull TextView boxBatteryTipTv,
      @NonNull TextView boxBatteryTv, @NonNull TextView deviceNameTv,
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
    this.deviceNameTv = deviceNameTv;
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
  public static ViewOnlineNotificationSBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineNotificationSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root, not the parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_online_notification_s, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. Attaching happens before bind, so if a lookup then fails, the root
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineNotificationSBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just tried, and
    // success returns from inside it. For example, if device_name_tv is absent, the five views
    // found before it are dropped and id is R.id.device_name_tv when the error is built.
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

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.left_battery_iv;
      ImageView leftBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryIv == null) {
        break missingId;
      }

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

      id = R.id.tws_battery_llyt;
      LinearLayout twsBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (twsBatteryLlyt == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new ViewOnlineNotificationSBinding((RelativeLayout) rootView, appLogoIv, boxBatteryIv,
          boxBatteryLlyt, boxBatteryTipTv, boxBatteryTv, deviceNameTv, leftBatteryIv,
          leftBatteryTipTv, leftBatteryTv, rightBatteryIv, rightBatteryTipTv, rightBatteryTv,
          twsBatteryLlyt);
    }
    // Turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
