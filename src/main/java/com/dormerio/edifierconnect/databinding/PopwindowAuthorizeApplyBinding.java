/*
 * Binds the popwindow_authorize_apply layout, whose LinearLayout root holds five TextViews.
 * inflate only creates the tree and delegates to bind, which is also the entry point for a root
 * inflated elsewhere. bind requires all five ids to be present and throws a NullPointerException
 * naming the first one it cannot find. A returned binding therefore has no null fields.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PopwindowAuthorizeApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView comfirmTv;

  /**
   * Filled from the snake-case id R.id.content_tv, unlike the camel-case ids behind cancelTv,
   * comfirmTv and titleTv.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView titleTv;

  private PopwindowAuthorizeApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView comfirmTv, @NonNull TextView contentTv, @NonNull TextView detailTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.comfirmTv = comfirmTv;
    this.contentTv = contentTv;
    this.detailTv = detailTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView call below attaches the root and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_authorize_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAuthorizeApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order cancelTv, comfirmTv, content_tv, detail_tv, titleTv. The first null
    // breaks out with id still set to that view's id, so views later in the order are not checked.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.comfirmTv;
      TextView comfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new PopwindowAuthorizeApplyBinding((LinearLayout) rootView, cancelTv, comfirmTv,
          contentTv, detailTv, titleTv);
    }
    // Only reached through a break. getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
