/*
 * Wraps the tap settings layout, whose root is a NestedScrollView, and holds direct references to
 * three RecyclerViews, three TextViews and one ImageView inside it. Both inflate overloads end in
 * bind, which looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it cannot find. The fields are final and are set once
 * in the private constructor, so a binding stays tied to one view tree.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * The constructor is private, so instances come only from bind, and getRoot returns the
 * NestedScrollView itself rather than any child.
 */
public final class ActivityTapSettingW820nbPlusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView dbclickRv;

  @NonNull
  public final TextView dbclickTipTv;

  @NonNull
  public final TextView longClickTipTv;

  @NonNull
  public final RecyclerView longPressRv;

  @NonNull
  public final TextView singleClickTipTv;

  @NonNull
  public final RecyclerView tapRv;

  @NonNull
  public final ImageView tapTipIv;

  private ActivityTapSettingW820nbPlusBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dbclickRv, @NonNull TextView dbclickTipTv,
      @NonNull TextView longClickTipTv, @NonNull RecyclerView longPressRv,
      @NonNull TextView singleClickTipTv, @NonNull RecyclerView tapRv,
      @NonNull ImageView tapTipIv) {
    this.rootView = rootView;
    this.dbclickRv = dbclickRv;
    this.dbclickTipTv = dbclickTipTv;
    this.longClickTipTv = longClickTipTv;
    this.longPressRv = longPressRv;
    this.singleClickTipTv = singleClickTipTv;
    this.tapRv = tapRv;
    this.tapTipIv = tapTipIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapSettingW820nbPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attachToParent is true, and the root
   * is then added by hand, so parent still supplies the layout params the inflater builds for the
   * root. If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTapSettingW820nbPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tap_setting_w820nb_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapSettingW820nbPlusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return inside it means all seven views were found. The lookups run in a fixed order, so if
    // both longPress_rv and tap_rv are absent, id holds longPress_rv at the break and only that id
    // is reported.
    missingId: {
      id = R.id.dbclick_rv;
      RecyclerView dbclickRv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickRv == null) {
        break missingId;
      }

      id = R.id.dbclick_tip_tv;
      TextView dbclickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dbclickTipTv == null) {
        break missingId;
      }

      id = R.id.longClick_tip_tv;
      TextView longClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (longClickTipTv == null) {
        break missingId;
      }

      id = R.id.longPress_rv;
      RecyclerView longPressRv = ViewBindings.findChildViewById(rootView, id);
      if (longPressRv == null) {
        break missingId;
      }

      id = R.id.singleClick_tip_tv;
      TextView singleClickTipTv = ViewBindings.findChildViewById(rootView, id);
      if (singleClickTipTv == null) {
        break missingId;
      }

      id = R.id.tap_rv;
      RecyclerView tapRv = ViewBindings.findChildViewById(rootView, id);
      if (tapRv == null) {
        break missingId;
      }

      id = R.id.tap_tip_iv;
      ImageView tapTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tapTipIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, even
      // when all seven children exist.
      return new ActivityTapSettingW820nbPlusBinding((NestedScrollView) rootView, dbclickRv,
          dbclickTipTv, longClickTipTv, longPressRv, singleClickTipTv, tapRv, tapTipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
