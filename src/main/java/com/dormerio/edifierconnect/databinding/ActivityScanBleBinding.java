/*
 * Turns the activity_scan_ble layout into typed fields: two page layouts, help texts and an image,
 * a custom scan view, a rescan button, a title bar, and connection and version texts. The root
 * itself doubles as contentView, so bind fills only the other twelve fields by id lookup, in a
 * fixed order. Both inflate methods end in bind. The holder is built only when all twelve lookups
 * succeed; otherwise a NullPointerException names the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioScanView;

/**
 * Immutable holder whose fields are set only by the private constructor, which bind calls once
 * every lookup has succeeded.
 */
public final class ActivityScanBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root that getRoot returns, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout helpMessage1Llyt;

  @NonNull
  public final TextView helpPage;

  @NonNull
  public final ImageView helpPageIv;

  /**
   * The view with id iv_scan must be this custom scan view type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DormerioScanView ivScan;

  @NonNull
  public final LinearLayout page1;

  @NonNull
  public final LinearLayout page2;

  @NonNull
  public final Button reScan;

  @NonNull
  public final RelativeLayout rllytScanBleTitle;

  @NonNull
  public final TextView toConnect;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvVersion;

  private ActivityScanBleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView help, @NonNull LinearLayout helpMessage1Llyt, @NonNull TextView helpPage,
      @NonNull ImageView helpPageIv, @NonNull DormerioScanView ivScan, @NonNull LinearLayout page1,
      @NonNull LinearLayout page2, @NonNull Button reScan,
      @NonNull RelativeLayout rllytScanBleTitle, @NonNull TextView toConnect,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.help = help;
    this.helpMessage1Llyt = helpMessage1Llyt;
    this.helpPage = helpPage;
    this.helpPageIv = helpPageIv;
    this.ivScan = ivScan;
    this.page1 = page1;
    this.page2 = page2;
    this.reScan = reScan;
    this.rllytScanBleTitle = rllytScanBleTitle;
    this.toConnect = toConnect;
    this.tvConnectStatus = tvConnectStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the parent only supplies layout params; attachToParent true needs
   * a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityScanBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, help first and tv_version last, so only the earliest missing
   * one is reported.
   */
  @NonNull
  public static ActivityScanBleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root serves as contentView, so this cast runs before any lookup: a root of another
      // type throws ClassCastException even when every child exists.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_message1_llyt;
      LinearLayout helpMessage1Llyt = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage1Llyt == null) {
        break missingId;
      }

      id = R.id.helpPage;
      TextView helpPage = ViewBindings.findChildViewById(rootView, id);
      if (helpPage == null) {
        break missingId;
      }

      id = R.id.helpPage_iv;
      ImageView helpPageIv = ViewBindings.findChildViewById(rootView, id);
      if (helpPageIv == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      DormerioScanView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.page1;
      LinearLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      LinearLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.reScan;
      Button reScan = ViewBindings.findChildViewById(rootView, id);
      if (reScan == null) {
        break missingId;
      }

      id = R.id.rllyt_scan_ble_title;
      RelativeLayout rllytScanBleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rllytScanBleTitle == null) {
        break missingId;
      }

      id = R.id.to_connect;
      TextView toConnect = ViewBindings.findChildViewById(rootView, id);
      if (toConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView and contentView receive the same LinearLayout, so getRoot and contentView refer
      // to one view.
      return new ActivityScanBleBinding((LinearLayout) rootView, contentView, help,
          helpMessage1Llyt, helpPage, helpPageIv, ivScan, page1, page2, reScan, rllytScanBleTitle,
          toConnect, tvConnectStatus, tvVersion);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
