/*
 * Binds a LinearLayout-rooted item holding three groups of image and text views named box, left
 * and right, plus two further ImageViews, and exposes the root a second time as jieliBatteryLlyt.
 * inflate creates the tree from its layout resource and passes the root to bind. bind walks eight
 * child IDs in a fixed order, takes the aliased root by cast, and throws naming the first child it
 * cannot find. So any binding it returns has all ten references set and none null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemBatteryJieliWgtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxBatteryJlIv;

  @NonNull
  public final TextView boxBatteryJlTv;

  @NonNull
  public final ImageView boxBatteryLineIv;

  /**
   * The same object as rootView under another name, not a child found by ID.
   */
  @NonNull
  public final LinearLayout jieliBatteryLlyt;

  @NonNull
  public final ImageView jieliBoxWgtIv;

  @NonNull
  public final ImageView leftBatteryJlIv;

  @NonNull
  public final TextView leftBatteryJlTv;

  @NonNull
  public final ImageView rightBatteryJlIv;

  @NonNull
  public final TextView rightBatteryJlTv;

  /**
   * Takes the root, eight children and the alias in bind's lookup order; every argument comes from
   * bind's checked lookups or from the root cast.
   */
  private ItemBatteryJieliWgtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boxBatteryJlIv, @NonNull TextView boxBatteryJlTv,
      @NonNull ImageView boxBatteryLineIv, @NonNull LinearLayout jieliBatteryLlyt,
      @NonNull ImageView jieliBoxWgtIv, @NonNull ImageView leftBatteryJlIv,
      @NonNull TextView leftBatteryJlTv, @NonNull ImageView rightBatteryJlIv,
      @NonNull TextView rightBatteryJlTv) {
    this.rootView = rootView;
    this.boxBatteryJlIv = boxBatteryJlIv;
    this.boxBatteryJlTv = boxBatteryJlTv;
    this.boxBatteryLineIv = boxBatteryLineIv;
    this.jieliBatteryLlyt = jieliBatteryLlyt;
    this.jieliBoxWgtIv = jieliBoxWgtIv;
    this.leftBatteryJlIv = leftBatteryJlIv;
    this.leftBatteryJlTv = leftBatteryJlTv;
    this.rightBatteryJlIv = rightBatteryJlIv;
    this.rightBatteryJlTv = rightBatteryJlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryJieliWgtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryJieliWgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root, so the
    // root is inflated unattached and added afterwards.
    View root = inflater.inflate(R.layout.item_battery_jieli_wgt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView runs on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryJieliWgtBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run from box_battery_jl_iv to right_battery_jl_tv; when several views are absent,
    // only the first in this order reaches the message.
    missingId: {
      id = R.id.box_battery_jl_iv;
      ImageView boxBatteryJlIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryJlIv == null) {
        break missingId;
      }

      id = R.id.box_battery_jl_tv;
      TextView boxBatteryJlTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryJlTv == null) {
        break missingId;
      }

      id = R.id.box_battery_line_iv;
      ImageView boxBatteryLineIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatteryLineIv == null) {
        break missingId;
      }

      // Taken from the root by cast, so there is no lookup and no null check; it sits between two
      // lookups without changing which ID id holds.
      LinearLayout jieliBatteryLlyt = (LinearLayout) rootView;

      id = R.id.jieli_box_wgt_iv;
      ImageView jieliBoxWgtIv = ViewBindings.findChildViewById(rootView, id);
      if (jieliBoxWgtIv == null) {
        break missingId;
      }

      id = R.id.left_battery_jl_iv;
      ImageView leftBatteryJlIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryJlIv == null) {
        break missingId;
      }

      id = R.id.left_battery_jl_tv;
      TextView leftBatteryJlTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryJlTv == null) {
        break missingId;
      }

      id = R.id.right_battery_jl_iv;
      ImageView rightBatteryJlIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryJlIv == null) {
        break missingId;
      }

      id = R.id.right_battery_jl_tv;
      TextView rightBatteryJlTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryJlTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; with any other root type, this cast throws
      // ClassCastException, as did the earlier cast for jieliBatteryLlyt.
      return new ItemBatteryJieliWgtBinding((LinearLayout) rootView, boxBatteryJlIv, boxBatteryJlTv,
          boxBatteryLineIv, jieliBatteryLlyt, jieliBoxWgtIv, leftBatteryJlIv, leftBatteryJlTv,
          rightBatteryJlIv, rightBatteryJlTv);
    }
    // For example, if the first five lookups succeed and left_battery_jl_tv is missing, id equals
    // R.id.left_battery_jl_tv, and that resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
