/*
 * Binds the settings screen's layout, held under a NestedScrollView, to 23 typed view fields.
 * These are an add text view, an editable name field, a version text, a device image, an edit-name
 * image, and ten ImageView/RelativeLayout pairs that share a name stem. Inflation always goes
 * through bind, which checks each id in a fixed order before anything is built. The binding comes
 * back either complete or not at all, because a missing view aborts with an exception.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityMinionsSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btAdd;

  /**
   * An EditText, unlike its neighbours, so callers can read and change its text; editName below is
   * only an ImageView.
   */
  @NonNull
  public final EditText btName;

  @NonNull
  public final TextView btVersion;

  /**
   * Odd name kept as declared; it must match the layout id chech_true_iv for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final ImageView chechTrueIv;

  @NonNull
  public final RelativeLayout chechTrueRlyt;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView disconnectBtIv;

  @NonNull
  public final RelativeLayout disconnectBtRlyt;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final RelativeLayout repairBtRlyt;

  @NonNull
  public final ImageView repairIv;

  @NonNull
  public final ImageView restoreFactoryIv;

  @NonNull
  public final RelativeLayout restoreFactoryRlyt;

  @NonNull
  public final ImageView tapSensitivityIv;

  @NonNull
  public final RelativeLayout tapSensitivityRlyt;

  @NonNull
  public final ImageView timerOffIv;

  @NonNull
  public final RelativeLayout timerOffRlyt;

  @NonNull
  public final ImageView tipVolumeIv;

  @NonNull
  public final RelativeLayout tipVolumeRlyt;

  @NonNull
  public final ImageView turnOffIv;

  @NonNull
  public final RelativeLayout turnOffRlyt;

  @NonNull
  public final ImageView userManualIv;

  @NonNull
  public final RelativeLayout userManualRlyt;

  /**
   * Parameters are positional and must stay in the same order as the argument list in bind. Two
   * views of the same type swapped there would compile and silently bind the wrong widget.
   */
  private ActivityMinionsSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btAdd, @NonNull EditText btName, @NonNull TextView btVersion,
      @NonNull ImageView chechTrueIv, @NonNull RelativeLayout chechTrueRlyt,
      @NonNull ImageView deviceImg, @NonNull ImageView disconnectBtIv,
      @NonNull RelativeLayout disconnectBtRlyt, @NonNull ImageView editName,
      @NonNull RelativeLayout repairBtRlyt, @NonNull ImageView repairIv,
      @NonNull ImageView restoreFactoryIv, @NonNull RelativeLayout restoreFactoryRlyt,
      @NonNull ImageView tapSensitivityIv, @NonNull RelativeLayout tapSensitivityRlyt,
      @NonNull ImageView timerOffIv, @NonNull RelativeLayout timerOffRlyt,
      @NonNull ImageView tipVolumeIv, @NonNull RelativeLayout tipVolumeRlyt,
      @NonNull ImageView turnOffIv, @NonNull RelativeLayout turnOffRlyt,
      @NonNull ImageView userManualIv, @NonNull RelativeLayout userManualRlyt) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.chechTrueIv = chechTrueIv;
    this.chechTrueRlyt = chechTrueRlyt;
    this.deviceImg = deviceImg;
    this.disconnectBtIv = disconnectBtIv;
    this.disconnectBtRlyt = disconnectBtRlyt;
    this.editName = editName;
    this.repairBtRlyt = repairBtRlyt;
    this.repairIv = repairIv;
    this.restoreFactoryIv = restoreFactoryIv;
    this.restoreFactoryRlyt = restoreFactoryRlyt;
    this.tapSensitivityIv = tapSensitivityIv;
    this.tapSensitivityRlyt = tapSensitivityRlyt;
    this.timerOffIv = timerOffIv;
    this.timerOffRlyt = timerOffRlyt;
    this.tipVolumeIv = tipVolumeIv;
    this.tipVolumeRlyt = tipVolumeRlyt;
    this.turnOffIv = turnOffIv;
    this.turnOffRlyt = turnOffRlyt;
    this.userManualIv = userManualIv;
    this.userManualRlyt = userManualRlyt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView subtype, so callers get scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMinionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must attach, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root from the parent's layout params
    // without adding it. The manual addView below then runs only on request and throws if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_minions_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated view goes through the same id checks, so a layout edited without its views
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityMinionsSettingBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // The labelled block gives every failed lookup one exit. Falling out of it reaches the error
    // path, and only a full pass reaches the return inside it.
    missingId: {
      // Lookups run in declaration order, so if several ids are gone only bt_add, or the earliest
      // absent one, is reported.
      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_name;
      EditText btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.bt_version;
      TextView btVersion = ViewBindings.findChildViewById(rootView, id);
      if (btVersion == null) {
        break missingId;
      }

      // The Iv and Rlyt lookups alternate per stem. If chech_true_rlyt is missing but
      // chech_true_iv exists, the error names chech_true_rlyt.
      id = R.id.chech_true_iv;
      ImageView chechTrueIv = ViewBindings.findChildViewById(rootView, id);
      if (chechTrueIv == null) {
        break missingId;
      }

      id = R.id.chech_true_rlyt;
      RelativeLayout chechTrueRlyt = ViewBindings.findChildViewById(rootView, id);
      if (chechTrueRlyt == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.disconnect_bt_iv;
      ImageView disconnectBtIv = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtIv == null) {
        break missingId;
      }

      id = R.id.disconnect_bt_rlyt;
      RelativeLayout disconnectBtRlyt = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtRlyt == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // Here the RelativeLayout is looked up before its ImageView, reversing the pattern used for
      // the other pairs. Either order works, since only the first failure is reported.
      id = R.id.repair_bt_rlyt;
      RelativeLayout repairBtRlyt = ViewBindings.findChildViewById(rootView, id);
      if (repairBtRlyt == null) {
        break missingId;
      }

      id = R.id.repair_iv;
      ImageView repairIv = ViewBindings.findChildViewById(rootView, id);
      if (repairIv == null) {
        break missingId;
      }

      id = R.id.restore_factory_iv;
      ImageView restoreFactoryIv = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryIv == null) {
        break missingId;
      }

      id = R.id.restore_factory_rlyt;
      RelativeLayout restoreFactoryRlyt = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryRlyt == null) {
        break missingId;
      }

      id = R.id.tap_sensitivity_iv;
      ImageView tapSensitivityIv = ViewBindings.findChildViewById(rootView, id);
      if (tapSensitivityIv == null) {
        break missingId;
      }

      id = R.id.tap_sensitivity_rlyt;
      RelativeLayout tapSensitivityRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tapSensitivityRlyt == null) {
        break missingId;
      }

      id = R.id.timer_off_iv;
      ImageView timerOffIv = ViewBindings.findChildViewById(rootView, id);
      if (timerOffIv == null) {
        break missingId;
      }

      id = R.id.timer_off_rlyt;
      RelativeLayout timerOffRlyt = ViewBindings.findChildViewById(rootView, id);
      if (timerOffRlyt == null) {
        break missingId;
      }

      id = R.id.tip_volume_iv;
      ImageView tipVolumeIv = ViewBindings.findChildViewById(rootView, id);
      if (tipVolumeIv == null) {
        break missingId;
      }

      id = R.id.tip_volume_rlyt;
      RelativeLayout tipVolumeRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tipVolumeRlyt == null) {
        break missingId;
      }

      id = R.id.turn_off_iv;
      ImageView turnOffIv = ViewBindings.findChildViewById(rootView, id);
      if (turnOffIv == null) {
        break missingId;
      }

      id = R.id.turn_off_rlyt;
      RelativeLayout turnOffRlyt = ViewBindings.findChildViewById(rootView, id);
      if (turnOffRlyt == null) {
        break missingId;
      }

      id = R.id.user_manual_iv;
      ImageView userManualIv = ViewBindings.findChildViewById(rootView, id);
      if (userManualIv == null) {
        break missingId;
      }

      id = R.id.user_manual_rlyt;
      RelativeLayout userManualRlyt = ViewBindings.findChildViewById(rootView, id);
      if (userManualRlyt == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityMinionsSettingBinding((NestedScrollView) rootView, btAdd, btName,
          btVersion, chechTrueIv, chechTrueRlyt, deviceImg, disconnectBtIv, disconnectBtRlyt,
          editName, repairBtRlyt, repairIv, restoreFactoryIv, restoreFactoryRlyt, tapSensitivityIv,
          tapSensitivityRlyt, timerOffIv, timerOffRlyt, tipVolumeIv, tipVolumeRlyt, turnOffIv,
          turnOffRlyt, userManualIv, userManualRlyt);
    }
    // getResourceName returns the full qualified name of the failed id, which makes the message
    // easy to match to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of inflate and bind need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
