/*
 * Wraps the toolbar_scan_head layout, a smaller toolbar with a left image, a left container, a
 * right text and a title text. inflate produces the root and hands it to bind. bind looks up four
 * children in order and either returns a holder with final fields or throws, naming the first
 * absent one. Unlike the fuller toolbar bindings, this one keeps no right image, no right
 * container and no separate root alias.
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

public final class ToolbarScanHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final TextView tbvTvRightText;

  @NonNull
  public final TextView toolbarTitleTv;

  private ToolbarScanHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tbvIvLeftImage, @NonNull RelativeLayout tbvRlLeft,
      @NonNull TextView tbvTvRightText, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvRlLeft = tbvRlLeft;
    this.tbvTvRightText = tbvTvRightText;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_scan_head, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, so that bind receives the inflated
      // root and not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScanHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.tbv_rl_left;
      RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlLeft == null) {
        break missingId;
      }

      id = R.id.tbv_tv_right_text;
      TextView tbvTvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tbvTvRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ToolbarScanHeadBinding((RelativeLayout) rootView, tbvIvLeftImage, tbvRlLeft,
          tbvTvRightText, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
