/*
 * Wraps the item_denoise_control layout, a LinearLayout holding a text label and an arrow image,
 * as a ViewBinding. inflate creates the tree and passes it to bind, which resolves both children
 * by ID and throws if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemDenoiseControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by content_tv among the root's descendants; bind fails before construction if it is
   * absent, so this field is never null.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView rightArrowIv;

  private ItemDenoiseControlBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenoiseControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and takes no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenoiseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_denoise_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenoiseControlBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      // Tried first, so when both children are missing the exception names content_tv.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; any other root type throws
      // ClassCastException.
      return new ItemDenoiseControlBinding((LinearLayout) rootView, contentTv, rightArrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
