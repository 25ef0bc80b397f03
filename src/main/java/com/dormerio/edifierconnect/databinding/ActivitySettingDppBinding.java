/*
 * Binds the activity_setting_dpp layout to an immutable holder of twenty-two typed child views
 * plus its LinearLayout root. Callers obtain an instance from inflate, which builds the view tree,
 * or from bind, which works on a tree that already exists. Either way, bind looks up every view
 * once in a fixed order and hands them all to the private constructor. Because any missing view
 * aborts with a NullPointerException naming that view's ID, code holding an instance can read
 * every field without null checks.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySettingDppBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. getRoot returns it unchanged,
   * and it is what gets added to a parent when inflate attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final EditText btName;

  @NonNull
  public final TextView btVersion;

  @NonNull
  public final LinearLayout checkTrueLlyt;

  @NonNull
  public final LinearLayout dblclickSetLlyt;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final LinearLayout disconnectBtLlyt;

  @NonNull
  public final TextView disconnectBtTv;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final LinearLayout inearCheckLlyt;

  @NonNull
  public final LinearLayout inearFindLlyt;

  @NonNull
  public final TextView inearFindTv;

  @NonNull
  public final LinearLayout ldacSettingLlyt;

  @NonNull
  public final ImageView lhdcSettingIv;

  @NonNull
  public final LinearLayout lhdcSettingLlyt;

  @NonNull
  public final TextView lhdcSettingTv;

  @NonNull
  public final LinearLayout menuManualLlyt;

  @NonNull
  public final LinearLayout rematchLlyt;

  @NonNull
  public final LinearLayout restoreLlyt;

  @NonNull
  public final LinearLayout tapSensitiveLlyt;

  @NonNull
  public final LinearLayout turnOffLlyt;

  @NonNull
  public final TextView voiceVersion;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null.
   * When a view is added to or removed from the layout, the field, this parameter list, the lookup
   * in bind and the final constructor call must all change together.
   */
  private ActivitySettingDppBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull EditText btName, @NonNull TextView btVersion, @NonNull LinearLayout checkTrueLlyt,
      @NonNull LinearLayout dblclickSetLlyt, @NonNull ImageView deviceImg,
      @NonNull LinearLayout disconnectBtLlyt, @NonNull TextView disconnectBtTv,
      @NonNull ImageView editName, @NonNull LinearLayout inearCheckLlyt,
      @NonNull LinearLayout inearFindLlyt, @NonNull TextView inearFindTv,
      @NonNull LinearLayout ldacSettingLlyt, @NonNull ImageView lhdcSettingIv,
      @NonNull LinearLayout lhdcSettingLlyt, @NonNull TextView lhdcSettingTv,
      @NonNull LinearLayout menuManualLlyt, @NonNull LinearLayout rematchLlyt,
      @NonNull LinearLayout restoreLlyt, @NonNull LinearLayout tapSensitiveLlyt,
      @NonNull LinearLayout turnOffLlyt, @NonNull TextView voiceVersion) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.checkTrueLlyt = checkTrueLlyt;
    this.dblclickSetLlyt = dblclickSetLlyt;
    this.deviceImg = deviceImg;
    this.disconnectBtLlyt = disconnectBtLlyt;
    this.disconnectBtTv = disconnectBtTv;
    this.editName = editName;
    this.inearCheckLlyt = inearCheckLlyt;
    this.inearFindLlyt = inearFindLlyt;
    this.inearFindTv = inearFindTv;
    this.ldacSettingLlyt = ldacSettingLlyt;
    this.lhdcSettingIv = lhdcSettingIv;
    this.lhdcSettingLlyt = lhdcSettingLlyt;
    this.lhdcSettingTv = lhdcSettingTv;
    this.menuManualLlyt = menuManualLlyt;
    this.rematchLlyt = rematchLlyt;
    this.restoreLlyt = restoreLlyt;
    this.tapSensitiveLlyt = tapSensitiveLlyt;
    this.turnOffLlyt = turnOffLlyt;
    this.voiceVersion = voiceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The inflated root therefore gets no layout parameters from a
    // container, and the caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the root is added to parent
    // separately afterwards. This keeps the value handed to bind the layout's own root rather than
    // the parent, which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_setting_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first null. If the layout lacked
    // lhdc_setting_iv, for example, the first thirteen lookups would succeed and the fourteenth
    // would break out with id still set to R.id.lhdc_setting_iv. That is the only ID the exception
    // reports, even if views later in the order are missing as well.
    missingId: {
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

      id = R.id.check_true_llyt;
      LinearLayout checkTrueLlyt = ViewBindings.findChildViewById(rootView, id);
      if (checkTrueLlyt == null) {
        break missingId;
      }

      id = R.id.dblclick_set_llyt;
      LinearLayout dblclickSetLlyt = ViewBindings.findChildViewById(rootView, id);
      if (dblclickSetLlyt == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.disconnect_bt_llyt;
      LinearLayout disconnectBtLlyt = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtLlyt == null) {
        break missingId;
      }

      id = R.id.disconnect_bt_tv;
      TextView disconnectBtTv = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtTv == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.inear_check_llyt;
      LinearLayout inearCheckLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inearCheckLlyt == null) {
        break missingId;
      }

      id = R.id.inear_find_llyt;
      LinearLayout inearFindLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inearFindLlyt == null) {
        break missingId;
      }

      id = R.id.inear_find_tv;
      TextView inearFindTv = ViewBindings.findChildViewById(rootView, id);
      if (inearFindTv == null) {
        break missingId;
      }

      id = R.id.ldac_setting_llyt;
      LinearLayout ldacSettingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (ldacSettingLlyt == null) {
        break missingId;
      }

      id = R.id.lhdc_setting_iv;
      ImageView lhdcSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (lhdcSettingIv == null) {
        break missingId;
      }

      id = R.id.lhdc_setting_llyt;
      LinearLayout lhdcSettingLlyt = ViewBindings.findChildViewById(rootView, id);
      if (lhdcSettingLlyt == null) {
        break missingId;
      }

      id = R.id.lhdc_setting_tv;
      TextView lhdcSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (lhdcSettingTv == null) {
        break missingId;
      }

      id = R.id.menu_manual_llyt;
      LinearLayout menuManualLlyt = ViewBindings.findChildViewById(rootView, id);
      if (menuManualLlyt == null) {
        break missingId;
      }

      id = R.id.rematch_llyt;
      LinearLayout rematchLlyt = ViewBindings.findChildViewById(rootView, id);
      if (rematchLlyt == null) {
        break missingId;
      }

      id = R.id.restore_llyt;
      LinearLayout restoreLlyt = ViewBindings.findChildViewById(rootView, id);
      if (restoreLlyt == null) {
        break missingId;
      }

      id = R.id.tap_sensitive_llyt;
      LinearLayout tapSensitiveLlyt = ViewBindings.findChildViewById(rootView, id);
      if (tapSensitiveLlyt == null) {
        break missingId;
      }

      id = R.id.turn_off_llyt;
      LinearLayout turnOffLlyt = ViewBindings.findChildViewById(rootView, id);
      if (turnOffLlyt == null) {
        break missingId;
      }

      id = R.id.voiceVersion;
      TextView voiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (voiceVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout, so the root's type is a precondition alongside
      // the required IDs.
      return new ActivitySettingDppBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          checkTrueLlyt, dblclickSetLlyt, deviceImg, disconnectBtLlyt, disconnectBtTv, editName,
          inearCheckLlyt, inearFindLlyt, inearFindTv, ldacSettingLlyt, lhdcSettingIv,
          lhdcSettingLlyt, lhdcSettingTv, menuManualLlyt, rematchLlyt, restoreLlyt,
          tapSensitiveLlyt, turnOffLlyt, voiceVersion);
    }
    // getResourceName turns the numeric ID left by the failed lookup into its full name in
    // package:id/entry form, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
