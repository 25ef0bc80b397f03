/*
 * Wraps one inflated sport timekeeping layout and keeps direct references to its twenty child
 * views and its ConstraintLayout root, so callers do not repeat findViewById calls. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up each child by id in a fixed
 * order. If all are found it builds the binding through the private constructor; otherwise it
 * throws and names the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSportTimekeepingBsdBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as the public root field, since both come from the
   * view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator ccpStop;

  @NonNull
  public final CircularProgressIndicator ccpUnlock;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references instead
   * of showing a view of its own.
   */
  @NonNull
  public final Group groupMid;

  @NonNull
  public final AppCompatImageView ivGPS;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * Not a child lookup: bind stores the root view itself here, so root and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDisKm;

  @NonNull
  public final TextView tvDisMidCalorie;

  @NonNull
  public final TextView tvDisMidSpeed;

  @NonNull
  public final TextView tvDisMidTime;

  @NonNull
  public final TextView tvKmValue;

  @NonNull
  public final AppCompatTextView tvLockScreen;

  @NonNull
  public final TextView tvMidCalorie;

  @NonNull
  public final TextView tvMidSpeed;

  @NonNull
  public final TextView tvMidSteps;

  @NonNull
  public final TextView tvMidTime;

  @NonNull
  public final View vDis;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found in the layout.
   */
  private FragmentSportTimekeepingBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator ccpStop, @NonNull CircularProgressIndicator ccpUnlock,
      @NonNull Group groupMid, @NonNull AppCompatImageView ivGPS, @NonNull ImageView ivPause,
      @NonNull ImageView ivStart, @NonNull ImageView ivStop, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout root, @NonNull TextView tvDisKm, @NonNull TextView tvDisMidCalorie,
      @NonNull TextView tvDisMidSpeed, @NonNull TextView tvDisMidTime, @NonNull TextView tvKmValue,
      @NonNull AppCompatTextView tvLockScreen, @NonNull TextView tvMidCalorie,
      @NonNull TextView tvMidSpeed, @NonNull TextView tvMidSteps, @NonNull TextView tvMidTime,
      @NonNull View vDis, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ccpStop = ccpStop;
    this.ccpUnlock = ccpUnlock;
    this.groupMid = groupMid;
    this.ivGPS = ivGPS;
    this.ivPause = ivPause;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.ivUnlock = ivUnlock;
    this.root = root;
    this.tvDisKm = tvDisKm;
    this.tvDisMidCalorie = tvDisMidCalorie;
    this.tvDisMidSpeed = tvDisMidSpeed;
    this.tvDisMidTime = tvDisMidTime;
    this.tvKmValue = tvKmValue;
    this.tvLockScreen = tvLockScreen;
    this.tvMidCalorie = tvMidCalorie;
    this.tvMidSpeed = tvMidSpeed;
    this.tvMidSteps = tvMidSteps;
    this.tvMidTime = tvMidTime;
    this.vDis = vDis;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportTimekeepingBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still supplies layout params,
    // and the inflater returns the layout root rather than the parent; the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_sport_timekeeping_bsd, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child is reported after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSportTimekeepingBsdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and the throw below names that view; reaching the return means all twenty children were
    // found.
    missingId: {
      // id is set before each lookup so that a break leaves it on the missing view; e.g. if
      // ccp_stop is found but ccp_unlock is absent, id equals R.id.ccp_unlock when control leaves
      // the block.
      id = R.id.ccp_stop;
      // findChildViewById returns null when nothing has this id; a view of another class with this
      // id fails with ClassCastException on assignment, not with null.
      CircularProgressIndicator ccpStop = ViewBindings.findChildViewById(rootView, id);
      if (ccpStop == null) {
        break missingId;
      }

      id = R.id.ccp_unlock;
      CircularProgressIndicator ccpUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ccpUnlock == null) {
        break missingId;
      }

      id = R.id.group_mid;
      Group groupMid = ViewBindings.findChildViewById(rootView, id);
      if (groupMid == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      AppCompatImageView ivGPS = ViewBindings.findChildViewById(rootView, id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's top view is not a
      // ConstraintLayout, this throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_dis_km;
      TextView tvDisKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDisKm == null) {
        break missingId;
      }

      id = R.id.tv_dis_mid_calorie;
      TextView tvDisMidCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDisMidCalorie == null) {
        break missingId;
      }

      id = R.id.tv_dis_mid_speed;
      TextView tvDisMidSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisMidSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dis_mid_time;
      TextView tvDisMidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisMidTime == null) {
        break missingId;
      }

      id = R.id.tv_km_value;
      TextView tvKmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKmValue == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen;
      AppCompatTextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_mid_calorie;
      TextView tvMidCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMidCalorie == null) {
        break missingId;
      }

      id = R.id.tv_mid_speed;
      TextView tvMidSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mid_steps;
      TextView tvMidSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSteps == null) {
        break missingId;
      }

      id = R.id.tv_mid_time;
      TextView tvMidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTime == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new FragmentSportTimekeepingBsdBinding((ConstraintLayout) rootView, ccpStop, ccpUnlock,
          groupMid, ivGPS, ivPause, ivStart, ivStop, ivUnlock, root, tvDisKm, tvDisMidCalorie,
          tvDisMidSpeed, tvDisMidTime, tvKmValue, tvLockScreen, tvMidCalorie, tvMidSpeed, tvMidSteps,
          tvMidTime, vDis, viewTopLine);
    }
    // Turns the numeric id into its resource name for the message; the local reuses the label's
    // name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
