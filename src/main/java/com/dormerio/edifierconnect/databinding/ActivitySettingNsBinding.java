/*
 * Binds the activity_setting_ns layout, rooted at a LinearLayout, to six typed fields, one of them
 * a RecyclerView, so callers reach those views without id lookups of their own. inflate builds the
 * tree and passes it to bind. bind looks up each id in turn and reports the first missing one by
 * name in a NullPointerException; otherwise it calls the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySettingNsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  /**
   * Typed TextView here, where ActivitySettingNeoNoFindBinding types its bt_name view as EditText,
   * so code shared across these bindings can rely only on TextView methods.
   */
  @NonNull
  public final TextView btName;

  @NonNull
  public final TextView btVersion;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final RecyclerView settingRv;

  private ActivitySettingNsBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull TextView btName, @NonNull TextView btVersion, @NonNull ImageView deviceImg,
      @NonNull ImageView editName, @NonNull RecyclerView settingRv) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.deviceImg = deviceImg;
    this.editName = editName;
    this.settingRv = settingRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching happens
    // through the addView below when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_ns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_add;
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_name;
      TextView btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.bt_version;
      TextView btVersion = ViewBindings.findChildViewById(rootView, id);
      if (btVersion == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.settingRv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new ActivitySettingNsBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          deviceImg, editName, settingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
