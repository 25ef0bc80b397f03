/*
 * Binds the activity_setting_minions_v2 layout, whose root is a LinearLayout, to six typed child
 * references. inflate builds the tree and hands its root to bind. bind finds each child by ID and
 * passes them, with the root, to the private constructor, so every instance carries only non-null
 * views. Nothing is stored beyond these final references.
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

public final class ActivitySettingMinionsV2Binding implements ViewBinding {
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
  public final RecyclerView settingRv;

  private ActivitySettingMinionsV2Binding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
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
  public static ActivitySettingMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_minions_v2, parent, false);
    // addView is called on parent directly, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMinionsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves the failed ID for the
      // message below.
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

      id = R.id.setting_rv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      // The constructor is reached only after all six lookups succeed, which is what makes the
      // @NonNull fields hold.
      return new ActivitySettingMinionsV2Binding((LinearLayout) rootView, btAdd, btName, btVersion,
          deviceImg, editName, settingRv);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a tree
    // without the list reports the setting_rv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
