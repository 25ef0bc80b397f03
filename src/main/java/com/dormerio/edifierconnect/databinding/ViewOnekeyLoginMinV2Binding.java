/*
 * Binds the view_onekey_login_min_v2 layout: either inflate overload creates the tree and
 * delegates to bind, which resolves five child views by id before constructing the object, so a
 * returned binding never holds a null view. The single-argument inflate yields a root with no
 * container and no layout params from one.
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

public final class ViewOnekeyLoginMinV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout inviteCodeLlyt;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final TextView otherLoginTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so only bind, after its checks, can create an instance.
   */
  private ViewOnekeyLoginMinV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout inviteCodeLlyt, @NonNull TextView inviteCodeTv,
      @NonNull TextView otherLoginTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.inviteCodeLlyt = inviteCodeLlyt;
    this.inviteCodeTv = inviteCodeTv;
    this.otherLoginTv = otherLoginTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnekeyLoginMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnekeyLoginMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the layout params without
    // adding the view; the addView below does that only on request.
    View root = inflater.inflate(R.layout.view_onekey_login_min_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnekeyLoginMinV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself; the ids go in
    // alphabetical order, so with both other_login_tv and title_tv absent the error reports
    // other_login_tv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.invite_code_llyt;
      LinearLayout inviteCodeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLlyt == null) {
        break missingId;
      }

      id = R.id.invite_code_tv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.other_login_tv;
      TextView otherLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws instead of the NullPointerException
      // below.
      return new ViewOnekeyLoginMinV2Binding((RelativeLayout) rootView, closeIv, inviteCodeLlyt,
          inviteCodeTv, otherLoginTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
