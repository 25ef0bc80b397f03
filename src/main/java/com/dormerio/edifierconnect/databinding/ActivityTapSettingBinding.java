/*
 * Binds the views of the activity_tap_setting layout to typed fields, so callers need no repeated
 * findViewById lookups. Both inflate overloads lead into bind, which finds ten child views by ID
 * under the inflated root and passes them to the private constructor. An instance therefore exists
 * only when every listed view was found. The root must be a NestedScrollView, and getRoot hands it
 * back.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTapSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and is set once by the constructor from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final LinearLayout earphoneLlyt;

  @NonNull
  public final TextView earphoneTv;

  @NonNull
  public final ImageView leftImageIv;

  @NonNull
  public final RelativeLayout leftTapSettingRlyt;

  @NonNull
  public final ImageView rightImageIv;

  @NonNull
  public final RelativeLayout rightTapSettingRlyt;

  @NonNull
  public final RecyclerView trclickRv;

  @NonNull
  public final TextView trclickTipTv;

  /**
   * Private, so bind is the only way to build an instance; it stores the already-checked views as
   * given.
   */
  private ActivityTapSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull LinearLayout earphoneLlyt, @NonNull TextView earphoneTv,
      @NonNull ImageView leftImageIv, @NonNull RelativeLayout leftTapSettingRlyt,
      @NonNull ImageView rightImageIv, @NonNull RelativeLayout rightTapSettingRlyt,
      @NonNull RecyclerView trclickRv, @NonNull TextView trclickTipTv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.earphoneLlyt = earphoneLlyt;
    this.earphoneTv = earphoneTv;
    this.leftImageIv = leftImageIv;
    this.leftTapSettingRlyt = leftTapSettingRlyt;
    this.rightImageIv = rightImageIv;
    this.rightTapSettingRlyt = rightTapSettingRlyt;
    this.trclickRv = trclickRv;
    this.trclickTipTv = trclickTipTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_* attributes on the layout's root tag are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a given parent still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_tap_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.dbclickRv;
      // findChildViewById looks the ID up among rootView's descendants and returns null when none
      // matches.
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclickTipTv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
        break missingId;
      }

      id = R.id.earphoneLlyt;
      LinearLayout earphoneLlyt = ViewBindings.findChildViewById(rootView, id);
      if (earphoneLlyt == null) {
        break missingId;
      }

      id = R.id.earphoneTv;
      TextView earphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (earphoneTv == null) {
        break missingId;
      }

      id = R.id.leftImageIv;
      ImageView leftImageIv = ViewBindings.findChildViewById(rootView, id);
      if (leftImageIv == null) {
        break missingId;
      }

      id = R.id.left_tap_setting_rlyt;
      RelativeLayout leftTapSettingRlyt = ViewBindings.findChildViewById(rootView, id);
      if (leftTapSettingRlyt == null) {
        break missingId;
      }

      id = R.id.rightImageIv;
      ImageView rightImageIv = ViewBindings.findChildViewById(rootView, id);
      if (rightImageIv == null) {
        break missingId;
      }

      id = R.id.right_tap_setting_rlyt;
      RelativeLayout rightTapSettingRlyt = ViewBindings.findChildViewById(rootView, id);
      if (rightTapSettingRlyt == null) {
        break missingId;
      }

      id = R.id.trclickRv;
      RecyclerView trclickRv = ViewBindings.findChildViewById(rootView, id);
      if (trclickRv == null) {
        break missingId;
      }

      id = R.id.trclickTipTv;
      TextView trclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (trclickTipTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the bound
      // root is not a NestedScrollView.
      return new ActivityTapSettingBinding((NestedScrollView) rootView, dbclickRv, dbclickTipTv,
          earphoneLlyt, earphoneTv, leftImageIv, leftTapSettingRlyt, rightImageIv,
          rightTapSettingRlyt, trclickRv, trclickTipTv);
    }
    // Example: if left_tap_setting_rlyt is absent, the break leaves id at
    // R.id.left_tap_setting_rlyt, and its full resource name in package:id/entry form goes into
    // the message. The String can share the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
