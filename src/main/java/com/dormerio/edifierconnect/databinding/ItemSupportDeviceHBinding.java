/*
 * Binds the item_support_device_h layout to a typed holder: a LinearLayout root with a TextView, a
 * nested RelativeLayout and an ImageView. inflate builds the tree and passes it to bind. bind
 * resolves the three IDs in field order and throws with the resource name of the first one it
 * cannot find. It shares its IDs and lookup order with ItemSupportDeviceBinding but inflates a
 * different layout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSupportDeviceHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout itemRlyt;

  @NonNull
  public final ImageView productImgIv;

  private ItemSupportDeviceHBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull RelativeLayout itemRlyt,
      @NonNull ImageView productImgIv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.itemRlyt = itemRlyt;
    this.productImgIv = productImgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportDeviceHBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportDeviceHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added below when requested, and a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.item_support_device_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportDeviceHBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order decides which ID is reported when several views are missing.
    missingId: {
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, R.id.device_name_tv);
      if (deviceNameTv == null) {
        id = R.id.device_name_tv;
        break missingId;
      }
      // The nested RelativeLayout is found by ID under the root rather than being the root, since
      // the root is a LinearLayout.
      RelativeLayout itemRlyt = ViewBindings.findChildViewById(rootView, R.id.item_rlyt);
      if (itemRlyt == null) {
        id = R.id.item_rlyt;
        break missingId;
      }
      ImageView productImgIv = ViewBindings.findChildViewById(rootView, R.id.product_img_iv);
      if (productImgIv == null) {
        id = R.id.product_img_iv;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSupportDeviceHBinding((LinearLayout) rootView, deviceNameTv, itemRlyt,
          productImgIv);
    }
    // Example: if device_name_tv is absent, id is R.id.device_name_tv and the two later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
