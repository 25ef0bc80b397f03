/*
 * Binds desktop_widget_layout, a LinearLayout root from which bind looks up 24 children by id in
 * alphabetical order. The children cover an app logo, a device name, connection status with a
 * progress bar, offline and online sections, left, right, box and wired battery icons and texts, a
 * retry icon and a GridView. Lookup stops at the first absent child and throws with its resource
 * name. widgetLlyt is never looked up: it is the root cast to LinearLayout, so it and getRoot()
 * return the same view. The binding only holds these views; it sets no text, visibility or adapter
 * on any of them.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DesktopWidgetLayoutBinding implements ViewBinding {
  /**
   * This is the same object as widgetLlyt; both are assigned from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ProgressBar connectPbr;

  @NonNull
  public final TextView connectStatusTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final LinearLayout deviceOfflineLlyt;

  /**
   * Typed RelativeLayout, unlike the other Llyt fields here, which are LinearLayouts; code that
   * handles these containers alike must allow for this.
   */
  @NonNull
  public final RelativeLayout deviceOnlineLlyt;

  @NonNull
  public final ImageView leftBatteryIv;

  @NonNull
  public final TextView leftBatteryTipTv;

  @NonNull
  public final TextView leftBatteryTv;

  @NonNull
  public final ImageView retryConnectIv;

  @NonNull
  public final ImageView rightBatteryIv;

  @NonNull
  public final TextView rightBatteryTipTv;

  @NonNull
  public final TextView rightBatteryTv;

  @NonNull
  public final LinearLayout twsBatteryLlyt;

  @NonNull
  public final TextView unconnectStatusTv;

  @NonNull
  public final TextView wgtTitleTv;

  /**
   * A GridView is an AdapterView, so it shows items only once the caller sets an adapter, which
   * this class never does.
   */
  @NonNull
  public final GridView widgetList;

  /**
   * This is not a child but the root view itself, so any change made to it, such as visibility or
   * padding, applies to the whole layout.
   */
  @NonNull
  public final LinearLayout widgetLlyt;

  @NonNull
  public final ImageView wiredBatteryIv;

  @NonNull
  public final LinearLayout wiredBatteryLlyt;

  @NonNull
  public final TextView wiredBatteryTv;

  /**
   * Takes 26 views in field order. Several arguments share a type, for example the many TextViews,
   * so swapping two of them still compiles; the argument order in bind must match this list
   * exactly.
   */
  private DesktopWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogoIv, @NonNull ImageView boxBatteryIv,
      @NonNull LinearLayout boxBatteryLlyt, @NonNull TextView boxBatteryTipTv,
      @NonNull TextView boxBatteryTv, @NonNull ProgressBar connectPbr,
      @NonNull TextView connectStatusTv, @NonNull TextView deviceNameTv,
      @NonNull LinearLayout deviceOfflineLlyt, @NonNull RelativeLayout deviceOnlineLlyt,
      @NonNull ImageView leftBatteryIv, @NonNull TextView leftBatteryTipTv,
      @NonNull TextView leftBatteryTv, @NonNull ImageView retryConnectIv,
      @NonNull ImageView rightBatteryIv, @NonNull TextView rightBatteryTipTv,
      @NonNull TextView rightBatteryTv, @NonNull LinearLayout twsBatteryLlyt,
      @NonNull TextView unconnectStatusTv, @NonNull TextView wgtTitleTv,
      @NonNull GridView widgetList, @NonNull LinearLayout widgetLlyt,
      @NonNull ImageView wiredBatteryIv, @NonNull LinearLayout wiredBatteryLlyt,
      @NonNull TextView wiredBatteryTv) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.boxBatteryIv = boxBatteryIv;
    this.boxBatteryLlyt = boxBatteryLlyt;
    this.boxBatteryTipTv = boxBatteryTipTv;
    this.boxBatteryTv = boxBatteryTv;
    this.connectPbr = connectPbr;
    this.connectStatusTv = connectStatusTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceOfflineLlyt = deviceOfflineLlyt;
    this.deviceOnlineLlyt = deviceOnlineLlyt;
    this.leftBatteryIv = leftBatteryIv;
    this.leftBatteryTipTv = leftBatteryTipTv;
    this.leftBatteryTv = leftBatteryTv;
    this.retryConnectIv = retryConnectIv;
    this.rightBatteryIv = rightBatteryIv;
    this.rightBatteryTipTv = rightBatteryTipTv;
    this.rightBatteryTv = rightBatteryTv;
    this.twsBatteryLlyt = twsBatteryLlyt;
    this.unconnectStatusTv = unconnectStatusTv;
    this.wgtTitleTv = wgtTitleTv;
    this.widgetList = widgetList;
    this.widgetLlyt = widgetLlyt;
    this.wiredBatteryIv = wiredBatteryIv;
    this.wiredBatteryLlyt = wiredBatteryLlyt;
    this.wiredBatteryTv = wiredBatteryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesktopWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesktopWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, passing false keeps the returned view the layout root, which bind
    // casts to LinearLayout. A true attachToParent with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.desktop_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesktopWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If appLogoIv is found but boxBatteryIv is not, the break leaves id at R.id.box_battery_iv
    // and the message reads "Missing required view with ID: <package>:id/box_battery_iv".
    missingId: {
      id = R.id.app_logo_iv;
      // findChildViewById is generic, so the target type comes from this local variable. A view of
      // another class under this id fails here with ClassCastException rather than returning null.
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

      id = R.id.connect_pbr;
      ProgressBar connectPbr = ViewBindings.findChildViewById(rootView, id);
      if (connectPbr == null) {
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

      id = R.id.device_online_llyt;
      RelativeLayout deviceOnlineLlyt = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineLlyt == null) {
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

      id = R.id.retry_connect_iv;
      ImageView retryConnectIv = ViewBindings.findChildViewById(rootView, id);
      if (retryConnectIv == null) {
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

      id = R.id.unconnect_status_tv;
      TextView unconnectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (unconnectStatusTv == null) {
        break missingId;
      }

      id = R.id.wgt_title_tv;
      TextView wgtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wgtTitleTv == null) {
        break missingId;
      }

      id = R.id.widget_list;
      GridView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      // Taken directly from the root, with no lookup. id is left at R.id.widget_list, which has no
      // effect because the next step reassigns it before any break. If rootView is not a
      // LinearLayout, this cast throws ClassCastException here, before the wired lookups run.
      LinearLayout widgetLlyt = (LinearLayout) rootView;

      id = R.id.wired_battery_iv;
      ImageView wiredBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (wiredBatteryIv == null) {
        break missingId;
      }

      id = R.id.wired_battery_llyt;
      LinearLayout wiredBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (wiredBatteryLlyt == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 24 have succeeded and the block returns, so
      // the code after the block runs only on failure.
      id = R.id.wired_battery_tv;
      TextView wiredBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (wiredBatteryTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as widgetLlyt, in the constructor's
      // parameter order.
      return new DesktopWidgetLayoutBinding((LinearLayout) rootView, appLogoIv, boxBatteryIv,
          boxBatteryLlyt, boxBatteryTipTv, boxBatteryTv, connectPbr, connectStatusTv, deviceNameTv,
          deviceOfflineLlyt, deviceOnlineLlyt, leftBatteryIv, leftBatteryTipTv, leftBatteryTv,
          retryConnectIv, rightBatteryIv, rightBatteryTipTv, rightBatteryTv, twsBatteryLlyt,
          unconnectStatusTv, wgtTitleTv, widgetList, widgetLlyt, wiredBatteryIv, wiredBatteryLlyt,
          wiredBatteryTv);
    }
    // Builds the message from the last id set. The thrown NullPointerException carries that
    // resource name, which is how a caller can tell which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
