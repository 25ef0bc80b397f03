/*
 * Gives typed, final references to the root and the nineteen child views of the
 * dialog_ota_update_nx layout. It has the same shape as DialogOtaUpdateNbp2Binding: the inflate
 * overloads create the tree and hand its root to bind. bind checks every required id in a fixed
 * order and throws a NullPointerException naming the first one that is absent; otherwise the
 * private constructor stores all twenty references. The fields and the lookup order match that
 * class, so apart from the class name only the layout resource differs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.GearView;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;

/**
 * A non-null instance guarantees that all fields refer to views present in the inflated tree,
 * since bind is the only path to the private constructor.
 */
public final class DialogOtaUpdateNxBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearShadowCornerView.
   */
  @NonNull
  private final LinearShadowCornerView rootView;

  @NonNull
  public final LinearShadowCornerView cancelView;

  @NonNull
  public final Group groupWarn;

  @NonNull
  public final GearView gvProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearShadowCornerView lscUpdate;

  @NonNull
  public final LinearLayout operateBtnLlyt;

  @NonNull
  public final ConstraintLayout otaWarnClyt;

  @NonNull
  public final ImageView otaWarnIv;

  @NonNull
  public final ImageView otaWarnIv1;

  @NonNull
  public final ImageView otaWarnIv2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only assigns; every null check happened in bind before this call.
   */
  private DialogOtaUpdateNxBinding(@NonNull LinearShadowCornerView rootView,
      @NonNull LinearShadowCornerView cancelView, @NonNull Group groupWarn,
      @NonNull GearView gvProgress, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivFail, @NonNull ImageView ivLoading, @NonNull ImageView ivOk,
      @NonNull LinearShadowCornerView lscUpdate, @NonNull LinearLayout operateBtnLlyt,
      @NonNull ConstraintLayout otaWarnClyt, @NonNull ImageView otaWarnIv,
      @NonNull ImageView otaWarnIv1, @NonNull ImageView otaWarnIv2, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.groupWarn = groupWarn;
    this.gvProgress = gvProgress;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivFail = ivFail;
    this.ivLoading = ivLoading;
    this.ivOk = ivOk;
    this.lscUpdate = lscUpdate;
    this.operateBtnLlyt = operateBtnLlyt;
    this.otaWarnClyt = otaWarnClyt;
    this.otaWarnIv = otaWarnIv;
    this.otaWarnIv1 = otaWarnIv1;
    this.otaWarnIv2 = otaWarnIv2;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearShadowCornerView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, nothing is attached and no
   * parent-derived layout params are applied.
   */
  @NonNull
  public static DialogOtaUpdateNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaUpdateNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is needed even when attachToParent is true: with true the inflater would
    // return parent rather than the layout root, and bind would search the wrong view. Attachment
    // happens next, by hand.
    View root = inflater.inflate(R.layout.dialog_ota_update_nx, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaUpdateNxBinding bind(@NonNull View rootView) {
    // Tracks the id under test; each assignment comes before its lookup so the error path can name
    // the missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code that follows
    // it.
    missingId: {
      id = R.id.cancel_view;
      // findChildViewById returns null when no descendant of rootView carries the id, and it never
      // matches rootView itself.
      LinearShadowCornerView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.group_warn;
      Group groupWarn = ViewBindings.findChildViewById(rootView, id);
      if (groupWarn == null) {
        break missingId;
      }

      id = R.id.gvProgress;
      GearView gvProgress = ViewBindings.findChildViewById(rootView, id);
      if (gvProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.lscUpdate;
      LinearShadowCornerView lscUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lscUpdate == null) {
        break missingId;
      }

      id = R.id.operate_btn_llyt;
      LinearLayout operateBtnLlyt = ViewBindings.findChildViewById(rootView, id);
      if (operateBtnLlyt == null) {
        break missingId;
      }

      id = R.id.ota_warn_clyt;
      ConstraintLayout otaWarnClyt = ViewBindings.findChildViewById(rootView, id);
      if (otaWarnClyt == null) {
        break missingId;
      }

      // The three ota_warn image ids are checked one by one; if ota_warn_iv1 is missing,
      // ota_warn_iv has already been found and the message names ota_warn_iv1.
      id = R.id.ota_warn_iv;
      ImageView otaWarnIv = ViewBindings.findChildViewById(rootView, id);
      if (otaWarnIv == null) {
        break missingId;
      }

      id = R.id.ota_warn_iv1;
      ImageView otaWarnIv1 = ViewBindings.findChildViewById(rootView, id);
      if (otaWarnIv1 == null) {
        break missingId;
      }

      id = R.id.ota_warn_iv2;
      ImageView otaWarnIv2 = ViewBindings.findChildViewById(rootView, id);
      if (otaWarnIv2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout's root element is not a
      // LinearShadowCornerView, even after all lookups succeed.
      return new DialogOtaUpdateNxBinding((LinearShadowCornerView) rootView, cancelView, groupWarn,
          gvProgress, ivClose, ivCover, ivFail, ivLoading, ivOk, lscUpdate, operateBtnLlyt,
          otaWarnClyt, otaWarnIv, otaWarnIv1, otaWarnIv2, tvDescription, tvDescription1,
          tvDescription2, tvTitle, tvUpdate);
    }
    // getResourceName expands the id to package:id/entry, so a missing tvTitle yields a message
    // ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
