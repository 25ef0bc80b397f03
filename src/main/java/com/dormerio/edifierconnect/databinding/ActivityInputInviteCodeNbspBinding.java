/*
 * Typed access to the activity_input_invite_code_nbsp layout: a LinearLayout root, the registerBtn
 * and tvMethodAccountPhone TextViews, and a VerificationCodeInputView. The inflate overloads
 * inflate the layout, add it to a parent on request, and always finish in bind. bind is the one
 * place that checks all required children exist, so a binding returned from any entry point has no
 * null view fields.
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
import com.dormerio.edifierconnect.view.inputView.VerificationCodeInputView;

public final class ActivityInputInviteCodeNbspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeNbspBinding(@NonNull LinearLayout rootView,
      @NonNull TextView registerBtn, @NonNull TextView tvMethodAccountPhone,
      @NonNull VerificationCodeInputView vercodeEt) {
    this.rootView = rootView;
    this.registerBtn = registerBtn;
    this.tvMethodAccountPhone = tvMethodAccountPhone;
    this.vercodeEt = vercodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInviteCodeNbspBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeNbspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout parameters but not attached, and attaching
    // happens only if requested below. That path requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invite_code_nbsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeNbspBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view, checked in the order registerBtn, tv_method_account_phone,
    // vercode_et, ends the block. For example, a layout lacking only vercode_et passes two checks
    // and reports R.id.vercode_et by its full resource name.
    missingId: {
      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tv_method_account_phone;
      TextView tvMethodAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodAccountPhone == null) {
        break missingId;
      }

      id = R.id.vercode_et;
      VerificationCodeInputView vercodeEt = ViewBindings.findChildViewById(rootView, id);
      if (vercodeEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root view is not a LinearLayout.
      return new ActivityInputInviteCodeNbspBinding((LinearLayout) rootView, registerBtn,
          tvMethodAccountPhone, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
