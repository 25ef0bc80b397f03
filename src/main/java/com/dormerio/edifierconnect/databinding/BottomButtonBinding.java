/*
 * Binds the bottom_button layout: a RelativeLayout root holding two ImageViews and a
 * DormerioGradientTextView. inflate builds the view tree and hands it to bind, which looks up the
 * three children by id in a fixed order and fails on the first one that is missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioGradientTextView;

public final class BottomButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView redPointIv;

  @NonNull
  public final ImageView tabItemIcon;

  @NonNull
  public final DormerioGradientTextView tabItemText;

  private BottomButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView redPointIv,
      @NonNull ImageView tabItemIcon, @NonNull DormerioGradientTextView tabItemText) {
    this.rootView = rootView;
    this.redPointIv = redPointIv;
    this.tabItemIcon = tabItemIcon;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails and the block is left, it still names the
    // child that was missing.
    int id;
    missingId: {
      id = R.id.red_point_iv;
      ImageView redPointIv = ViewBindings.findChildViewById(rootView, id);
      if (redPointIv == null) {
        break missingId;
      }

      id = R.id.tab_item_icon;
      ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIcon == null) {
        break missingId;
      }

      id = R.id.tab_item_text;
      DormerioGradientTextView tabItemText = ViewBindings.findChildViewById(rootView, id);
      if (tabItemText == null) {
        break missingId;
      }

      return new BottomButtonBinding((RelativeLayout) rootView, redPointIv, tabItemIcon,
          tabItemText);
    }
    // Example: if red_point_iv is found but tab_item_icon is not, id is R.id.tab_item_icon here.
    // The message then ends with its full resource name, of the form package:id/tab_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
