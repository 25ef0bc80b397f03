/*
 * Wraps the activity_setting_dp layout in a holder whose final fields give typed access to seven
 * child views and to its LinearLayout root. Both inflate overloads funnel into bind, which
 * resolves every view once, so later reads are plain field accesses. If any of the seven views is
 * absent, bind throws a NullPointerException instead of returning, so a returned instance never
 * holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySettingDpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final EditText btName;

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

  private ActivitySettingDpBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull EditText btName, @NonNull TextView btVersion, @NonNull ImageView deviceImg,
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
  public static ActivitySettingDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent. With attachToParent false, a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource ID in id before searching. When a lookup fails, the break
    // therefore leaves id holding exactly the failing ID, and id stays in scope after the labelled
    // block.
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

      id = R.id.function_recycler_view;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.voiceVersion;
      TextView voiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (voiceVersion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySettingDpBinding((LinearLayout) rootView, btAdd, btName, btVersion,
          deviceImg, editName, funRecyclerView, voiceVersion);
    }
    // The label and this String are both called missingId without clashing, because Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
