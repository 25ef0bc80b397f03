/*
 * Binds the activity_input_invite_code layout to typed fields: a root LinearLayout, two TextViews
 * and a VerificationCodeInputView. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID and builds the instance, and it can also be called directly
 * on a tree that was inflated elsewhere. All fields are final and non-null, so a binding keeps the
 * views it was built with.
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

public final class ActivityInputInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached, so the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent supplies layout parameters
    // while attaching is left to the next step. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first one that finds nothing ends the block. For example,
    // if registerBtn is found but tv_method_account_phone is not, id still holds
    // R.id.tv_method_account_phone, and the exception names that resource.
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

      return new ActivityInputInviteCodeBinding((LinearLayout) rootView, registerBtn,
          tvMethodAccountPhone, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
