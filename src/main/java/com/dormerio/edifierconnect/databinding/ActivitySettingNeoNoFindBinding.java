/*
 * Holds typed references to the views of the activity_setting_neo_no_find layout, rooted at a
 * LinearLayout, so callers reach twenty-one child views without their own id lookups. Callers get
 * an instance either from inflate, which builds the view tree and hands it to bind, or from bind
 * directly on a tree inflated elsewhere. bind looks up each child id in turn and calls the private
 * constructor only once every lookup has succeeded, so every public field of a returned instance
 * is non-null. The first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException.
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

public final class ActivitySettingNeoNoFindBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the given View to LinearLayout after all lookups
   * succeed, so binding a tree whose root is another type fails with ClassCastException and no
   * instance is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  /**
   * This field is typed EditText rather than TextView, so EditText methods such as getText
   * returning Editable are available on it without a cast.
   */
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
   * Private, so bind is the only way to create an instance and every argument has already passed
   * bind's null check; the constructor stores the arguments without checking them again.
   */
  private ActivitySettingNeoNoFindBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull EditText btName, @NonNull TextView btVersion, @NonNull LinearLayout checkTrueLlyt,
      @NonNull LinearLayout dblclickSetLlyt, @NonNull ImageView deviceImg,
      @NonNull LinearLayout disconnectBtLlyt, @NonNull ImageView editName,
      @NonNull LinearLayout inearCheckLlyt, @NonNull LinearLayout inearFindLlyt,
      @NonNull TextView inearFindTv, @NonNull LinearLayout ldacSettingLlyt,
      @NonNull ImageView lhdcSettingIv, @NonNull LinearLayout lhdcSettingLlyt,
      @NonNull TextView lhdcSettingTv, @NonNull LinearLayout menuManualLlyt,
      @NonNull LinearLayout rematchLlyt, @NonNull LinearLayout restoreLlyt,
      @NonNull LinearLayout tapSensitiveLlyt, @NonNull LinearLayout turnOffLlyt,
      @NonNull TextView voiceVersion) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.checkTrueLlyt = checkTrueLlyt;
    this.dblclickSetLlyt = dblclickSetLlyt;
    this.deviceImg = deviceImg;
    this.disconnectBtLlyt = disconnectBtLlyt;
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

  /**
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers can use the root
   * without casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingNeoNoFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNeoNoFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from the root's layout
    // attributes. attachToRoot is always false, so inflate returns the layout root itself rather
    // than the parent, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setting_neo_no_find, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in the order written and stores each in id before its lookup, so when a
   * lookup returns null the break leaves id naming exactly that view. For example, if every view
   * except inear_find_tv is present, the ten lookups before it pass and id holds
   * R.id.inear_find_tv at the break. The exception message then ends with that view's full
   * resource name in package:type/entry form.
   */
  @NonNull
  public static ActivitySettingNeoNoFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      // Reached only when all twenty-one lookups returned non-null, which is what makes the
      // @NonNull field annotations hold.
      return new ActivitySettingNeoNoFindBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          checkTrueLlyt, dblclickSetLlyt, deviceImg, disconnectBtLlyt, editName, inearCheckLlyt,
          inearFindLlyt, inearFindTv, ldacSettingLlyt, lhdcSettingIv, lhdcSettingLlyt, lhdcSettingTv,
          menuManualLlyt, rematchLlyt, restoreLlyt, tapSensitiveLlyt, turnOffLlyt, voiceVersion);
    }
    // Runs only after a break, because a full pass returns from inside the block; getResourceName
    // turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
