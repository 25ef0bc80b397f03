/*
 * Wraps the item_marvel_indicator layout, a RelativeLayout root with one tab icon image, in a
 * holder exposing that image and the root. inflate inflates the layout and passes the root to
 * bind. bind throws with the icon's resource name if it is absent.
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

public final class ItemMarvelIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  private ItemMarvelIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIcon) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarvelIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarvelIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is always the indicator root.
    View root = inflater.inflate(R.layout.item_marvel_indicator, parent, false);
    // True is valid only with a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarvelIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only one child is required, so any failure here always names iv_tab_icon.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemMarvelIndicatorBinding((RelativeLayout) rootView, ivTabIcon);
    }
    // Runs only when the icon lookup returned null; the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
