/*
 * Connects the views of the activity_compactness_check layout to typed fields. inflate builds the
 * view tree and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds ten required child views by id and keeps them, with the root, in a holder whose
 * fields never change. The first child that cannot be found stops construction with a
 * NullPointerException naming its id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityCompactnessCheckBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts it to RelativeLayout, so the layout's
   * outer element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cptsCheckingIv;

  @NonNull
  public final ImageView cptsEarphoneLeftIv;

  @NonNull
  public final ImageView cptsEarphoneRightIv;

  @NonNull
  public final ImageView cptsLeftIv;

  @NonNull
  public final TextView cptsLeftTv;

  @NonNull
  public final TextView cptsOperateTv;

  @NonNull
  public final TextView cptsRecheckBtn;

  @NonNull
  public final ImageView cptsRightIv;

  @NonNull
  public final TextView cptsRightTv;

  @NonNull
  public final TextView cptsStateTv;

  /**
   * Private, so an instance can only be obtained through bind after all lookups have passed; it
   * just stores the references it is given.
   */
  private ActivityCompactnessCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cptsCheckingIv, @NonNull ImageView cptsEarphoneLeftIv,
      @NonNull ImageView cptsEarphoneRightIv, @NonNull ImageView cptsLeftIv,
      @NonNull TextView cptsLeftTv, @NonNull TextView cptsOperateTv, @NonNull TextView cptsRecheckBtn,
      @NonNull ImageView cptsRightIv, @NonNull TextView cptsRightTv, @NonNull TextView cptsStateTv) {
    this.rootView = rootView;
    this.cptsCheckingIv = cptsCheckingIv;
    this.cptsEarphoneLeftIv = cptsEarphoneLeftIv;
    this.cptsEarphoneRightIv = cptsEarphoneRightIv;
    this.cptsLeftIv = cptsLeftIv;
    this.cptsLeftTv = cptsLeftTv;
    this.cptsOperateTv = cptsOperateTv;
    this.cptsRecheckBtn = cptsRecheckBtn;
    this.cptsRightIv = cptsRightIv;
    this.cptsRightTv = cptsRightTv;
    this.cptsStateTv = cptsStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompactnessCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompactnessCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent then only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_compactness_check, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompactnessCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // still set to the failed lookup; lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.cpts_checking_iv;
      // The generic result is assigned to ImageView, so a view of another type under this id
      // throws ClassCastException here instead of the missing-view error.
      ImageView cptsCheckingIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsCheckingIv == null) {
        break missingId;
      }

      id = R.id.cpts_earphone_left_iv;
      ImageView cptsEarphoneLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsEarphoneLeftIv == null) {
        break missingId;
      }

      id = R.id.cpts_earphone_right_iv;
      ImageView cptsEarphoneRightIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsEarphoneRightIv == null) {
        break missingId;
      }

      id = R.id.cpts_left_iv;
      ImageView cptsLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsLeftIv == null) {
        break missingId;
      }

      id = R.id.cpts_left_tv;
      TextView cptsLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (cptsLeftTv == null) {
        break missingId;
      }

      id = R.id.cpts_operate_tv;
      TextView cptsOperateTv = ViewBindings.findChildViewById(rootView, id);
      if (cptsOperateTv == null) {
        break missingId;
      }

      id = R.id.cpts_recheck_btn;
      TextView cptsRecheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (cptsRecheckBtn == null) {
        break missingId;
      }

      id = R.id.cpts_right_iv;
      ImageView cptsRightIv = ViewBindings.findChildViewById(rootView, id);
      if (cptsRightIv == null) {
        break missingId;
      }

      id = R.id.cpts_right_tv;
      TextView cptsRightTv = ViewBindings.findChildViewById(rootView, id);
      if (cptsRightTv == null) {
        break missingId;
      }

      id = R.id.cpts_state_tv;
      TextView cptsStateTv = ViewBindings.findChildViewById(rootView, id);
      if (cptsStateTv == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityCompactnessCheckBinding((RelativeLayout) rootView, cptsCheckingIv,
          cptsEarphoneLeftIv, cptsEarphoneRightIv, cptsLeftIv, cptsLeftTv, cptsOperateTv,
          cptsRecheckBtn, cptsRightIv, cptsRightTv, cptsStateTv);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as
    // com.dormerio.edifierconnect:id/cpts_state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cpts_left_iv is absent while the three views checked before it exist, the
    // fourth break leaves id at R.id.cpts_left_iv and the message ends with that view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
