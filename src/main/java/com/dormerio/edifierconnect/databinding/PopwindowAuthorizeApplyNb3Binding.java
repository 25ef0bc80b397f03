/*
 * Binds the popwindow_authorize_apply_nb3 layout: a LinearLayout root with five TextViews. It uses
 * the same cancel, confirm, content and title ids as popwindow_authorize_apply, but has tvService
 * in place of detail_tv. inflate builds the tree and calls bind. bind resolves each id in turn and
 * returns a binding only when none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class PopwindowAuthorizeApplyNb3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView comfirmTv;

  /**
   * Filled from the snake-case id R.id.content_tv, while the other fields come from camel-case
   * ids.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvService;

  private PopwindowAuthorizeApplyNb3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView comfirmTv, @NonNull TextView contentTv,
      @NonNull TextView titleTv, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.comfirmTv = comfirmTv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAuthorizeApplyNb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAuthorizeApplyNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens through addView below, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.popwindow_authorize_apply_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAuthorizeApplyNb3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so it names the failed one on exit. For example, if titleTv is
    // missing, cancelTv, comfirmTv and content_tv have already been found, the exception names
    // titleTv, and tvService is never looked up.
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new PopwindowAuthorizeApplyNb3Binding((LinearLayout) rootView, cancelTv, comfirmTv,
          contentTv, titleTv, tvService);
    }
    // Only reached through a break. The numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
