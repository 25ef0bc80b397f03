/*
 * Holds typed references into the toast_clear_layout layout: an image, a text view, an inner
 * linear container and the relative root. Callers inflate it, optionally attaching it to a parent,
 * or pass an existing root to bind. bind checks each required child in a fixed order and throws
 * with that child's resource name on the first one it cannot find. The fields are final, so a
 * binding always reflects the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ToastClearLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivToastClear;

  @NonNull
  public final LinearLayout toastLinear;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout toastRelative;

  @NonNull
  public final TextView tvToastClear;

  private ToastClearLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivToastClear, @NonNull LinearLayout toastLinear,
      @NonNull RelativeLayout toastRelative, @NonNull TextView tvToastClear) {
    this.rootView = rootView;
    this.ivToastClear = ivToastClear;
    this.toastLinear = toastLinear;
    this.toastRelative = toastRelative;
    this.tvToastClear = tvToastClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastClearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastClearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_clear_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastClearLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.iv_toast_clear;
      ImageView ivToastClear = ViewBindings.findChildViewById(rootView, id);
      if (ivToastClear == null) {
        break missingId;
      }

      id = R.id.toast_linear;
      LinearLayout toastLinear = ViewBindings.findChildViewById(rootView, id);
      if (toastLinear == null) {
        break missingId;
      }

      // This cast runs before the text lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if tv_toast_clear is also missing.
      RelativeLayout toastRelative = (RelativeLayout) rootView;

      id = R.id.tv_toast_clear;
      TextView tvToastClear = ViewBindings.findChildViewById(rootView, id);
      if (tvToastClear == null) {
        break missingId;
      }

      return new ToastClearLayoutBinding((RelativeLayout) rootView, ivToastClear, toastLinear,
          toastRelative, tvToastClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
