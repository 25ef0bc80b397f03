/*
 * Binds the activity_forget layout to four typed fields: an email EditText, a return ImageView, a
 * Button and an error TextView. inflate builds the tree and hands its root to bind. bind checks
 * each child in order, throws at the first missing id, and otherwise wraps the LinearLayout root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView leftReturnIv;

  @NonNull
  public final Button loginForgetBtn;

  @NonNull
  public final TextView tvEmailErrorTip;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView leftReturnIv, @NonNull Button loginForgetBtn,
      @NonNull TextView tvEmailErrorTip) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.leftReturnIv = leftReturnIv;
    this.loginForgetBtn = loginForgetBtn;
    this.tvEmailErrorTip = tvEmailErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching follows only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view while id still holds that view's id; for
    // example, R.id.login_forget_btn when only the button is absent.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.left_return_iv;
      ImageView leftReturnIv = ViewBindings.findChildViewById(rootView, id);
      if (leftReturnIv == null) {
        break missingId;
      }

      id = R.id.login_forget_btn;
      Button loginForgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetBtn == null) {
        break missingId;
      }

      id = R.id.tv_email_error_tip;
      TextView tvEmailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTip == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails the cast with ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, etEmail, leftReturnIv,
          loginForgetBtn, tvEmailErrorTip);
    }
    // Converts the failing id into its resource name, so the exception message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
