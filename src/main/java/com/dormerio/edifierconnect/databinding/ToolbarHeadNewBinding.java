/*
 * Provides typed references for the toolbar_head_new layout, which has a title image next to the
 * title text, unlike the other toolbar bindings here. The two inflate overloads turn the layout
 * into a root and pass it to bind. bind searches for eight child IDs in order, stops at the first
 * missing one, and casts the root to RelativeLayout for both rootView and toolbarHeadView. The
 * resulting object holds only final fields, so it cannot be pointed at a different view tree.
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

public final class ToolbarHeadNewBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout toolbarHeadView;

  /**
   * Title image found by toolbar_title_iv. It is checked before the title text, so a layout
   * missing both reports the image.
   */
  @NonNull
  public final ImageView toolbarTitleIv;

  @NonNull
  public final TextView toolbarTitleTv;

  private ToolbarHeadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tbvIvLeftImage, @NonNull TextView tbvIvLeftText,
      @NonNull RelativeLayout tbvRlLeft, @NonNull RelativeLayout tbvRvRight,
      @NonNull ImageView tbvTvRightImage, @NonNull TextView tbvTvRightText,
      @NonNull RelativeLayout toolbarHeadView, @NonNull ImageView toolbarTitleIv,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvIvLeftText = tbvIvLeftText;
    this.tbvRlLeft = tbvRlLeft;
    this.tbvRvRight = tbvRvRight;
    this.tbvTvRightImage = tbvTvRightImage;
    this.tbvTvRightText = tbvTvRightText;
    this.toolbarHeadView = toolbarHeadView;
    this.toolbarTitleIv = toolbarTitleIv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned View is the layout root. If true were passed, the inflater
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.toolbar_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeadNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // findChildViewById searches the root's descendants, so each required view must sit inside the
    // root. A null result means the layout has no view with that ID.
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

      // The root doubles as toolbarHeadView. A root that is not a RelativeLayout throws
      // ClassCastException here, after the six earlier lookups have succeeded.
      RelativeLayout toolbarHeadView = (RelativeLayout) rootView;

      id = R.id.toolbar_title_iv;
      ImageView toolbarTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new ToolbarHeadNewBinding((RelativeLayout) rootView, tbvIvLeftImage, tbvIvLeftText,
          tbvRlLeft, tbvRvRight, tbvTvRightImage, tbvTvRightText, toolbarHeadView, toolbarTitleIv,
          toolbarTitleTv);
    }
    // The thrown NullPointerException carries the resource name of the missing view rather than
    // its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
