/*
 * Binds the space-audio layout to typed fields. inflate builds the tree from
 * R.layout.layout_space_audio and passes its root to bind. bind resolves seventeen child views by
 * id in a fixed order and stops at the first one that is absent. Otherwise it hands them, with the
 * root cast to ConstraintLayout, to the private constructor. The resulting object only holds
 * references to the views; nothing here updates, observes or releases them.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class LayoutSpaceAudioBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it with
   * the same narrow type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are required like every other view, so a layout that drops any of
   * them makes bind throw, even though a guideline only positions other children.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Spinner headTypeSp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView loadDes;

  @NonNull
  public final RelativeLayout modelLoadingRlyt;

  @NonNull
  public final FrameLayout modelRootView;

  @NonNull
  public final LinearLayout nbp2CalibrateTipFail;

  @NonNull
  public final LinearLayout nbp2CalibrateTipOk;

  @NonNull
  public final TextView nbp2CalibrateTv;

  @NonNull
  public final LinearLayout nbp2CalibratingTip;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pitchTv;

  @NonNull
  public final TextView rollTv;

  @NonNull
  public final TextView yawTv;

  /**
   * Takes the root plus seventeen views in declaration order, and bind passes them in that same
   * order. Adding a view means changing the field list, this signature and the call in bind
   * together.
   */
  private LayoutSpaceAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline6,
      @NonNull Guideline guideline8, @NonNull Spinner headTypeSp,
      @NonNull LinearLayout linearLayout, @NonNull TextView loadDes,
      @NonNull RelativeLayout modelLoadingRlyt, @NonNull FrameLayout modelRootView,
      @NonNull LinearLayout nbp2CalibrateTipFail, @NonNull LinearLayout nbp2CalibrateTipOk,
      @NonNull TextView nbp2CalibrateTv, @NonNull LinearLayout nbp2CalibratingTip,
      @NonNull ProgressBar pb, @NonNull TextView pitchTv, @NonNull TextView rollTv,
      @NonNull TextView yawTv) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.guideline8 = guideline8;
    this.headTypeSp = headTypeSp;
    this.linearLayout = linearLayout;
    this.loadDes = loadDes;
    this.modelLoadingRlyt = modelLoadingRlyt;
    this.modelRootView = modelRootView;
    this.nbp2CalibrateTipFail = nbp2CalibrateTipFail;
    this.nbp2CalibrateTipOk = nbp2CalibrateTipOk;
    this.nbp2CalibrateTv = nbp2CalibrateTv;
    this.nbp2CalibratingTip = nbp2CalibratingTip;
    this.pb = pb;
    this.pitchTv = pitchTv;
    this.rollTv = rollTv;
    this.yawTv = yawTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Passing true to the inflater would
    // make it return the parent instead of the layout root, which bind could not cast or search
    // correctly.
    View root = inflater.inflate(R.layout.layout_space_audio, parent, false);
    if (attachToParent) {
      // The parent must be non-null on this path; the layout root, not the parent, is what bind
      // receives next.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Seventeen checks run one after another, and only the first missing id in this order is
    // reported. If pitchTv and yawTv are both absent, the message names pitchTv, and yawTv is only
    // reported once pitchTv is restored.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.headTypeSp;
      // The generic lookup result is assigned without a type check. A view with this id but of
      // another class fails here with ClassCastException, not with the missing-view message.
      Spinner headTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (headTypeSp == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadDes;
      TextView loadDes = ViewBindings.findChildViewById(rootView, id);
      if (loadDes == null) {
        break missingId;
      }

      id = R.id.modelLoadingRlyt;
      RelativeLayout modelLoadingRlyt = ViewBindings.findChildViewById(rootView, id);
      if (modelLoadingRlyt == null) {
        break missingId;
      }

      // modelRootView is a child found by id like the others; it is separate from rootView, the
      // layout root.
      id = R.id.modelRootView;
      FrameLayout modelRootView = ViewBindings.findChildViewById(rootView, id);
      if (modelRootView == null) {
        break missingId;
      }

      id = R.id.nbp2CalibrateTipFail;
      LinearLayout nbp2CalibrateTipFail = ViewBindings.findChildViewById(rootView, id);
      if (nbp2CalibrateTipFail == null) {
        break missingId;
      }

      id = R.id.nbp2CalibrateTipOk;
      LinearLayout nbp2CalibrateTipOk = ViewBindings.findChildViewById(rootView, id);
      if (nbp2CalibrateTipOk == null) {
        break missingId;
      }

      id = R.id.nbp2CalibrateTv;
      TextView nbp2CalibrateTv = ViewBindings.findChildViewById(rootView, id);
      if (nbp2CalibrateTv == null) {
        break missingId;
      }

      id = R.id.nbp2CalibratingTip;
      LinearLayout nbp2CalibratingTip = ViewBindings.findChildViewById(rootView, id);
      if (nbp2CalibratingTip == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pitchTv;
      TextView pitchTv = ViewBindings.findChildViewById(rootView, id);
      if (pitchTv == null) {
        break missingId;
      }

      id = R.id.rollTv;
      TextView rollTv = ViewBindings.findChildViewById(rootView, id);
      if (rollTv == null) {
        break missingId;
      }

      id = R.id.yawTv;
      TextView yawTv = ViewBindings.findChildViewById(rootView, id);
      if (yawTv == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups returned views. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutSpaceAudioBinding((ConstraintLayout) rootView, guideline3, guideline4,
          guideline6, guideline8, headTypeSp, linearLayout, loadDes, modelLoadingRlyt,
          modelRootView, nbp2CalibrateTipFail, nbp2CalibrateTipOk, nbp2CalibrateTv,
          nbp2CalibratingTip, pb, pitchTv, rollTv, yawTv);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.dormerio.edifierconnect:id/guideline3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
