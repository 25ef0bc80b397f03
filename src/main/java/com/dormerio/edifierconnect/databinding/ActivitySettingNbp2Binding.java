/*
 * Binds the activity_setting_nbp2 layout to a LinearLayout root and six child views found by ID.
 * inflate builds the tree from that layout and calls bind. bind either returns a fully filled
 * instance or throws, naming the first missing view. It shares the same ID names and view types as
 * the minions_v2 binding but reads a different layout resource.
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

public final class ActivitySettingNbp2Binding implements ViewBinding {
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

  private ActivitySettingNbp2Binding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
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
  public static ActivitySettingNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The add below is explicit, so attaching
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNbp2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor and falls through to the exception, with id
    // still holding the ID that was not found.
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

      id = R.id.setting_rv;
      // The lookup result is assigned straight to a RecyclerView local, so a view with this ID but
      // another class throws a ClassCastException.
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      return new ActivitySettingNbp2Binding((LinearLayout) rootView, btAdd, btName, btVersion,
          deviceImg, editName, settingRv);
    }
    // Only the first missing ID in lookup order is reported. If bt_version and setting_rv are both
    // absent, the message names bt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
