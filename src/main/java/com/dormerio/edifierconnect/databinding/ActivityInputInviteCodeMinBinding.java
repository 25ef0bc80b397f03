/*
 * Typed view holder for the activity_input_invite_code_min layout, holding its LinearLayout root,
 * registerBtn, tvMethodAccountPhone and the VerificationCodeInputView. A caller either inflates
 * through one of the inflate methods or passes an existing root to bind. In both cases bind
 * performs the ID lookups, and it returns an instance only when all three children exist.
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

public final class ActivityInputInviteCodeMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeMinBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInputInviteCodeMinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching happens in the
    // explicit addView call. That call needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invite_code_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeMinBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the failure path can name it. The order is
    // registerBtn, then tv_method_account_phone, then vercode_et. With two views missing, only the
    // first in that order is reported.
    int id;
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

      // This cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityInputInviteCodeMinBinding((LinearLayout) rootView, registerBtn,
          tvMethodAccountPhone, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
