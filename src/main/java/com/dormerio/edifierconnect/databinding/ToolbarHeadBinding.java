/*
 * Exposes the toolbar_head layout's views as typed fields: left and right image and text pairs,
 * the left and right containers, the title text and the root. inflate turns the layout resource
 * into a detached or attached root and hands it to bind. bind looks up the six side children and
 * the title in declaration order, stopping at the first absent one. Once built, the binding holds
 * only final references, so callers change the toolbar by changing these views, not by rebinding.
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

public final class ToolbarHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final TextView tbvIvLeftText;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final RelativeLayout tbvRvRight;

  @NonNull
  public final ImageView tbvTvRightImage;

  @NonNull
  public final TextView tbvTvRightText;

  /**
   * Not a child: this refers to the same RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout toolbarHeadView;

  @NonNull
  public final TextView toolbarTitleTv;

  private ToolbarHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tbvIvLeftImage,
      @NonNull TextView tbvIvLeftText, @NonNull RelativeLayout tbvRlLeft,
      @NonNull RelativeLayout tbvRvRight, @NonNull ImageView tbvTvRightImage,
      @NonNull TextView tbvTvRightText, @NonNull RelativeLayout toolbarHeadView,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvIvLeftText = tbvIvLeftText;
    this.tbvRlLeft = tbvRlLeft;
    this.tbvRvRight = tbvRvRight;
    this.tbvTvRightImage = tbvTvRightImage;
    this.tbvTvRightText = tbvTvRightText;
    this.toolbarHeadView = toolbarHeadView;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build parent-specific layout params for the root.
    // The root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // Every lookup assigns id first, so a break always leaves id set to the view that was not
    // found. The labelled block skips the return in that case.
    missingId: {
      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_text;
      TextView tbvIvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftText == null) {
        break missingId;
      }

      id = R.id.tbv_rl_left;
      RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlLeft == null) {
        break missingId;
      }

      id = R.id.tbv_rv_right;
      RelativeLayout tbvRvRight = ViewBindings.findChildViewById(rootView, id);
      if (tbvRvRight == null) {
        break missingId;
      }

      id = R.id.tbv_tv_right_image;
      ImageView tbvTvRightImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvTvRightImage == null) {
        break missingId;
      }

      id = R.id.tbv_tv_right_text;
      TextView tbvTvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tbvTvRightText == null) {
        break missingId;
      }

      // Taken directly from the root, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before toolbar_title_tv is checked.
      RelativeLayout toolbarHeadView = (RelativeLayout) rootView;

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new ToolbarHeadBinding((RelativeLayout) rootView, tbvIvLeftImage, tbvIvLeftText,
          tbvRlLeft, tbvRvRight, tbvTvRightImage, tbvTvRightText, toolbarHeadView, toolbarTitleTv);
    }
    // getResourceName gives the full resource name of the missing child rather than its number,
    // which makes the failing entry easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
