/*
 * Gives typed access to the views of the fragment_beep_setting_min_v2 layout, so callers need no
 * findViewById calls of their own. Each inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id in a fixed order and returns a binding only when
 * all seven are found. The first missing view stops the lookups and raises a NullPointerException
 * that names its resource, so a layout that drops or renames one of these ids fails on first
 * inflation.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentBeepSettingMinV2Binding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind only gets this far if the root can be
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beepBtConnectLlyt;

  @NonNull
  public final LinearLayout beepBtDisconnectLlyt;

  @NonNull
  public final LinearLayout beepBtPairingLlyt;

  @NonNull
  public final LinearLayout beepLowBatLlyt;

  @NonNull
  public final LinearLayout beepShutdownLlyt;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final View lineView;

  private FragmentBeepSettingMinV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beepBtConnectLlyt, @NonNull LinearLayout beepBtDisconnectLlyt,
      @NonNull LinearLayout beepBtPairingLlyt, @NonNull LinearLayout beepLowBatLlyt,
      @NonNull LinearLayout beepShutdownLlyt, @NonNull ImageView ivHint, @NonNull View lineView) {
    this.rootView = rootView;
    this.beepBtConnectLlyt = beepBtConnectLlyt;
    this.beepBtDisconnectLlyt = beepBtDisconnectLlyt;
    this.beepBtPairingLlyt = beepBtPairingLlyt;
    this.beepLowBatLlyt = beepLowBatLlyt;
    this.beepShutdownLlyt = beepShutdownLlyt;
    this.ivHint = ivHint;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeepSettingMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeepSettingMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params from the root's layout attributes;
    // the root is attached in the next step, and that step needs a non-null parent when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_beep_setting_min_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeepSettingMinV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this order, so when several are missing, the one named is the earliest
    // here; id is reassigned before every lookup and so always holds the id that just failed.
    missingId: {
      id = R.id.beep_bt_connect_llyt;
      LinearLayout beepBtConnectLlyt = ViewBindings.findChildViewById(rootView, id);
      if (beepBtConnectLlyt == null) {
        break missingId;
      }

      id = R.id.beep_bt_disconnect_llyt;
      LinearLayout beepBtDisconnectLlyt = ViewBindings.findChildViewById(rootView, id);
      if (beepBtDisconnectLlyt == null) {
        break missingId;
      }

      id = R.id.beep_bt_pairing_llyt;
      LinearLayout beepBtPairingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (beepBtPairingLlyt == null) {
        break missingId;
      }

      id = R.id.beep_low_bat_llyt;
      LinearLayout beepLowBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (beepLowBatLlyt == null) {
        break missingId;
      }

      id = R.id.beep_shutdown_llyt;
      LinearLayout beepShutdownLlyt = ViewBindings.findChildViewById(rootView, id);
      if (beepShutdownLlyt == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentBeepSettingMinV2Binding((LinearLayout) rootView, beepBtConnectLlyt,
          beepBtDisconnectLlyt, beepBtPairingLlyt, beepLowBatLlyt, beepShutdownLlyt, ivHint,
          lineView);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message says
    // which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
