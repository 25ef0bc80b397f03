/*
 * Binds the device-control screen's layout (buttons, a SeekBar and status TextViews) to typed
 * final fields. Both inflate methods build the tree from R.layout.activity_main and pass its root
 * to bind. bind looks up each child by ID in a fixed order and either builds the binding with all
 * of them or throws a NullPointerException naming the first missing ID. The root must be a
 * LinearLayout, because both the constructor and getRoot use that type.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnQMac;

  @NonNull
  public final Button btnQName;

  @NonNull
  public final Button btnQVersion;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnVAdd;

  @NonNull
  public final Button btnVSub;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final SeekBar sbVoice;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvDeviceinfo;

  /**
   * Private, so bind is the only way to create an instance. The call in bind passes eleven Buttons
   * in a row, so their order there must match this parameter list exactly.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull Button btnQMac, @NonNull Button btnQName, @NonNull Button btnQVersion,
      @NonNull Button btnRepair, @NonNull Button btnStop, @NonNull Button btnVAdd,
      @NonNull Button btnVSub, @NonNull Button button, @NonNull Button button2,
      @NonNull Button button3, @NonNull SeekBar sbVoice, @NonNull TextView textView2,
      @NonNull TextView tvBleStatus, @NonNull TextView tvDeviceinfo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnQMac = btnQMac;
    this.btnQName = btnQName;
    this.btnQVersion = btnQVersion;
    this.btnRepair = btnRepair;
    this.btnStop = btnStop;
    this.btnVAdd = btnVAdd;
    this.btnVSub = btnVSub;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.sbVoice = sbVoice;
    this.textView2 = textView2;
    this.tvBleStatus = tvBleStatus;
    this.tvDeviceinfo = tvDeviceinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects.
    // parent is used only for layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it naming the view that failed.
      // For example, if btn_v_sub is absent, id equals R.id.btn_v_sub when control reaches the
      // throw.
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_q_mac;
      Button btnQMac = ViewBindings.findChildViewById(rootView, id);
      if (btnQMac == null) {
        break missingId;
      }

      id = R.id.btn_q_name;
      Button btnQName = ViewBindings.findChildViewById(rootView, id);
      if (btnQName == null) {
        break missingId;
      }

      id = R.id.btn_q_version;
      Button btnQVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnQVersion == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      Button btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_v_add;
      Button btnVAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnVAdd == null) {
        break missingId;
      }

      id = R.id.btn_v_sub;
      Button btnVSub = ViewBindings.findChildViewById(rootView, id);
      if (btnVSub == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.sb_voice;
      SeekBar sbVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbVoice == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_ble_status;
      TextView tvBleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_deviceinfo;
      TextView tvDeviceinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceinfo == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnPlay, btnQMac, btnQName,
          btnQVersion, btnRepair, btnStop, btnVAdd, btnVSub, button, button2, button3, sbVoice,
          textView2, tvBleStatus, tvDeviceinfo);
    }
    // Only a break reaches this line. The resource name, of the form package:id/entry, makes the
    // missing view identifiable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
