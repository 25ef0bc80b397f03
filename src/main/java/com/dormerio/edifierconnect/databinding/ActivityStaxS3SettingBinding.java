/*
 * Binds the StaxS3 settings layout, rooted in a LinearLayout, to fifteen required children: three
 * TextViews, one EditText, two ImageViews and nine LinearLayout rows. The inflate overloads load
 * the layout and pass its root to bind. bind resolves each id in turn and builds an immutable
 * holder once all are present, so every public field can be used without a null check. The first
 * id not found ends the search, and bind then throws a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityStaxS3SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  /**
   * This field is declared as EditText while its bt neighbours are TextViews. bind therefore needs
   * the view under R.id.btName to be an EditText, and another view type fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final EditText btName;

  @NonNull
  public final TextView btVersion;

  @NonNull
  public final LinearLayout cleanRecordLlyt;

  @NonNull
  public final LinearLayout dblclickSetLlyt;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final LinearLayout disconnectBtLlyt;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final LinearLayout menuManualLlyt;

  @NonNull
  public final LinearLayout repairLlyt;

  @NonNull
  public final LinearLayout restoreLlyt;

  @NonNull
  public final LinearLayout tapVolumeLlyt;

  @NonNull
  public final LinearLayout timerOffLlyt;

  @NonNull
  public final LinearLayout turnOffLlyt;

  @NonNull
  public final TextView voiceVersion;

  /**
   * The private constructor takes sixteen views in the same order as the fields. The single call
   * at the end of bind must keep that order, because several parameters share a type and a swap
   * would still compile.
   */
  private ActivityStaxS3SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull EditText btName, @NonNull TextView btVersion, @NonNull LinearLayout cleanRecordLlyt,
      @NonNull LinearLayout dblclickSetLlyt, @NonNull ImageView deviceImg,
      @NonNull LinearLayout disconnectBtLlyt, @NonNull ImageView editName,
      @NonNull LinearLayout menuManualLlyt, @NonNull LinearLayout repairLlyt,
      @NonNull LinearLayout restoreLlyt, @NonNull LinearLayout tapVolumeLlyt,
      @NonNull LinearLayout timerOffLlyt, @NonNull LinearLayout turnOffLlyt,
      @NonNull TextView voiceVersion) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.cleanRecordLlyt = cleanRecordLlyt;
    this.dblclickSetLlyt = dblclickSetLlyt;
    this.deviceImg = deviceImg;
    this.disconnectBtLlyt = disconnectBtLlyt;
    this.editName = editName;
    this.menuManualLlyt = menuManualLlyt;
    this.repairLlyt = repairLlyt;
    this.restoreLlyt = restoreLlyt;
    this.tapVolumeLlyt = tapVolumeLlyt;
    this.timerOffLlyt = timerOffLlyt;
    this.turnOffLlyt = turnOffLlyt;
    this.voiceVersion = voiceVersion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaxS3SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, leaving the caller to add the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaxS3SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false leaves attaching to
    // the addView below. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_stax_s3_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaxS3SettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case names, and each is used exactly as R declares it. The
      // lookups follow field order. For example, a layout lacking only repair_llyt throws a
      // message ending in id/repair_llyt, and restore_llyt and the later ids are never checked.
      id = R.id.btAdd;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btName;
      // findChildViewById returns whatever view carries the id, and the assignment casts it to
      // EditText. A plain TextView under btName would throw here rather than take the missing-view
      // path.
      EditText btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.btVersion;
      TextView btVersion = ViewBindings.findChildViewById(rootView, id);
      if (btVersion == null) {
        break missingId;
      }

      id = R.id.clean_record_llyt;
      LinearLayout cleanRecordLlyt = ViewBindings.findChildViewById(rootView, id);
      if (cleanRecordLlyt == null) {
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

      id = R.id.edit_name;
      // editName holds an ImageView, so any text the user edits lives in btName, not here.
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.menu_manual_llyt;
      LinearLayout menuManualLlyt = ViewBindings.findChildViewById(rootView, id);
      if (menuManualLlyt == null) {
        break missingId;
      }

      id = R.id.repair_llyt;
      LinearLayout repairLlyt = ViewBindings.findChildViewById(rootView, id);
      if (repairLlyt == null) {
        break missingId;
      }

      id = R.id.restore_llyt;
      LinearLayout restoreLlyt = ViewBindings.findChildViewById(rootView, id);
      if (restoreLlyt == null) {
        break missingId;
      }

      id = R.id.tap_volume_llyt;
      LinearLayout tapVolumeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (tapVolumeLlyt == null) {
        break missingId;
      }

      id = R.id.timer_off_llyt;
      LinearLayout timerOffLlyt = ViewBindings.findChildViewById(rootView, id);
      if (timerOffLlyt == null) {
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

      // Each local reaching this call passed its null check. The LinearLayout cast still throws
      // ClassCastException if the root is another type.
      return new ActivityStaxS3SettingBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          cleanRecordLlyt, dblclickSetLlyt, deviceImg, disconnectBtLlyt, editName, menuManualLlyt,
          repairLlyt, restoreLlyt, tapVolumeLlyt, timerOffLlyt, turnOffLlyt, voiceVersion);
    }
    // id still holds the failed lookup's value because each step set it just before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
