/*
 * Both inflate overloads end in bind, which can also be given a tree inflated elsewhere. bind
 * looks up the children by ID in a fixed order, starting with divider_vertical and ending with
 * tv_title. It calls the private constructor only after every lookup succeeds, so a failing lookup
 * creates no instance and instead throws a NullPointerException naming the first missing ID.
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
import com.dormerio.edifierconnect.bluetoothpair.dialog.BatteryProgress;
import com.hacknife.loading.LoadingView;

/**
 * Binds the fourteen views of dialog_dormerio_bluetooth_connect under a LinearLayout root. A
 * successful bind guarantees that every field is non-null.
 */
public final class DialogDormerioBluetoothConnectBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider_vertical passes bind.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LoadingView ivConnecting;

  @NonNull
  public final LinearLayout llSuccessful;

  @NonNull
  public final BatteryProgress proBatteryL;

  @NonNull
  public final BatteryProgress proBatteryR;

  @NonNull
  public final ImageView productCover;

  @NonNull
  public final ImageView productCoverSuccessful;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvBatteryL;

  @NonNull
  public final TextView tvBatteryR;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after null-checking each view it passes in.
   */
  private DialogDormerioBluetoothConnectBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerVertical, @NonNull LoadingView ivConnecting,
      @NonNull LinearLayout llSuccessful, @NonNull BatteryProgress proBatteryL,
      @NonNull BatteryProgress proBatteryR, @NonNull ImageView productCover,
      @NonNull ImageView productCoverSuccessful, @NonNull RecyclerView rcView,
      @NonNull TextView tvBatteryL, @NonNull TextView tvBatteryR, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerVertical = dividerVertical;
    this.ivConnecting = ivConnecting;
    this.llSuccessful = llSuccessful;
    this.proBatteryL = proBatteryL;
    this.proBatteryR = proBatteryR;
    this.productCover = productCover;
    this.productCoverSuccessful = productCoverSuccessful;
    this.rcView = rcView;
    this.tvBatteryL = tvBatteryL;
    this.tvBatteryR = tvBatteryR;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_* attributes are not applied and nothing is
   * attached.
   */
  @NonNull
  public static DialogDormerioBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDormerioBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_dormerio_bluetooth_connect, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; another root class makes the final cast throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogDormerioBluetoothConnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing ID; e.g. if the first
    // three views are found but pro_battery_L is not, the message names pro_battery_L and
    // pro_battery_R is never checked.
    missingId: {
      id = R.id.divider_vertical;
      // findChildViewById is generic, so a found view of an unrelated class throws
      // ClassCastException on assignment rather than producing null.
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      LoadingView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.ll_successful;
      LinearLayout llSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessful == null) {
        break missingId;
      }

      // The left and right battery views are checked separately, so a layout with only one side
      // still fails bind.
      id = R.id.pro_battery_L;
      BatteryProgress proBatteryL = ViewBindings.findChildViewById(rootView, id);
      if (proBatteryL == null) {
        break missingId;
      }

      id = R.id.pro_battery_R;
      BatteryProgress proBatteryR = ViewBindings.findChildViewById(rootView, id);
      if (proBatteryR == null) {
        break missingId;
      }

      id = R.id.product_cover;
      ImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.product_cover_successful;
      ImageView productCoverSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (productCoverSuccessful == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_battery_L;
      TextView tvBatteryL = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryL == null) {
        break missingId;
      }

      id = R.id.tv_battery_R;
      TextView tvBatteryR = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryR == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so the constructor never receives a null
      // view.
      return new DialogDormerioBluetoothConnectBinding((LinearLayout) rootView, dividerVertical,
          ivConnecting, llSuccessful, proBatteryL, proBatteryR, productCover,
          productCoverSuccessful, rcView, tvBatteryL, tvBatteryR, tvCancel, tvConfirm, tvTip,
          tvTitle);
    }
    // Runs only after a break; getResourceName turns id into its package:type/entry name for the
    // message and throws Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a layout lacking any required view fails here rather than at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
