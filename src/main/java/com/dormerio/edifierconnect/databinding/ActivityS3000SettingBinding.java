/*
 * Turns the activity_s3000_setting layout into a holder of typed view fields, so callers avoid
 * repeated id lookups. Both inflate methods end in bind, and callers may also call bind on a view
 * they inflated themselves. bind looks up seven required child views in a fixed order and builds
 * the holder only when all are found. The root must be a LinearLayout, and the first missing id is
 * named in a NullPointerException.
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

/**
 * Immutable holder: the private constructor sets every field once, and only bind calls it, after
 * all lookups have succeeded.
 */
public final class ActivityS3000SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btName;

  @NonNull
  public final TextView btVersion;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final TextView voiceVersion;

  private ActivityS3000SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull TextView btName, @NonNull TextView btVersion, @NonNull ImageView deviceImg,
      @NonNull ImageView editName, @NonNull RecyclerView funRecyclerView,
      @NonNull TextView voiceVersion) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btName = btName;
    this.btVersion = btVersion;
    this.deviceImg = deviceImg;
    this.editName = editName;
    this.funRecyclerView = funRecyclerView;
    this.voiceVersion = voiceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityS3000SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * by hand when asked; attachToParent true needs a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityS3000SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_s3000_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent only the first is reported, for
   * example bt_add before bt_name.
   */
  @NonNull
  public static ActivityS3000SettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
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

      id = R.id.funRecyclerView;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.voiceVersion;
      TextView voiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (voiceVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityS3000SettingBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          deviceImg, editName, funRecyclerView, voiceVersion);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
