/*
 * Holds the views of the item_watermark layout: an image and a text under a ConstraintLayout root.
 * The inflate overloads create the tree from the layout and feed its root to bind. bind locates
 * both children by ID and packages them with the root. A missing child stops bind with an
 * exception naming that view, so a returned binding always has both fields set.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareWatermark;

  @NonNull
  public final TextView tvShareWatermark;

  private ItemWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareWatermark, @NonNull TextView tvShareWatermark) {
    this.rootView = rootView;
    this.ivShareWatermark = ivShareWatermark;
    this.tvShareWatermark = tvShareWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so that inflate returns the layout root, which bind needs. The
    // parent, when given, still supplies layout parameters, and the root is added afterwards only
    // if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_share_watermark is looked up before tv_share_watermark. When one is missing, id keeps
    // that ID through the break and it is the one reported.
    missingId: {
      id = R.id.iv_share_watermark;
      ImageView ivShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWatermark == null) {
        break missingId;
      }

      id = R.id.tv_share_watermark;
      TextView tvShareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWatermark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWatermarkBinding((ConstraintLayout) rootView, ivShareWatermark,
          tvShareWatermark);
    }
    // id is the ID whose lookup returned null, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
