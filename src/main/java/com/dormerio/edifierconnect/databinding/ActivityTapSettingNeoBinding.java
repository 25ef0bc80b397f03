/*
 * Maps the activity_tap_setting_neo layout onto eight typed view fields: two RecyclerViews, two
 * TextViews, two ImageViews and two RelativeLayouts. Unlike most of its sibling bindings, its root
 * is a plain android.widget.ScrollView. inflate produces the tree and bind finds each view by ID.
 * Only when all eight are present does bind build the object through the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTapSettingNeoBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the cast in bind; any other root type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * View fields are public, final and set exactly once; bind's null checks guarantee that none is
   * null.
   */
  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final ImageView leftImageIv;

  /**
   * Bound from the ID left_tap_setting_rlyt; bind maps the underscored resource name to this
   * camelCase field, and does the same for the right-hand layout.
   */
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
   * Private; bind is the sole caller and has already checked each argument.
   */
  private ActivityTapSettingNeoBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull ImageView leftImageIv, @NonNull RelativeLayout leftTapSettingRlyt,
      @NonNull ImageView rightImageIv, @NonNull RelativeLayout rightTapSettingRlyt,
      @NonNull RecyclerView trclickRv, @NonNull TextView trclickTipTv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.leftImageIv = leftImageIv;
    this.leftTapSettingRlyt = leftTapSettingRlyt;
    this.rightImageIv = rightImageIv;
    this.rightTapSettingRlyt = rightTapSettingRlyt;
    this.trclickRv = trclickRv;
    this.trclickTipTv = trclickTipTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingNeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapSettingNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching is handled by the addView call
    // just below.
    View root = inflater.inflate(R.layout.activity_tap_setting_neo, parent, false);
    // A true flag with a null parent would call addView on null, so callers must pass a parent
    // whenever they pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingNeoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, the failing view's ID is still
      // known.
      id = R.id.dbclickRv;
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclickTipTv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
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

      // The cast to ScrollView throws ClassCastException if the inflated root is some other type.
      return new ActivityTapSettingNeoBinding((ScrollView) rootView, dbclickRv, dbclickTipTv,
          leftImageIv, leftTapSettingRlyt, rightImageIv, rightTapSettingRlyt, trclickRv,
          trclickTipTv);
    }
    // Example: with right_tap_setting_rlyt absent, five lookups pass, id stays at
    // R.id.right_tap_setting_rlyt, and its full resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
