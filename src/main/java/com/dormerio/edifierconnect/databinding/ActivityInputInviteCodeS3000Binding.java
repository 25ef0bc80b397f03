/*
 * Typed binding for the activity_input_invite_code_s3000 layout, exposing its LinearLayout root,
 * registerBtn, tvMethodAccountPhone and a VerificationCodeInputView. inflate builds the tree and
 * forwards it to bind, and bind can also wrap a tree that already exists. bind verifies all three
 * children by ID before construction, so it either returns a fully populated binding or throws.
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

public final class ActivityInputInviteCodeS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeS3000Binding(@NonNull LinearLayout rootView,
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
  public static ActivityInputInviteCodeS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but left unattached until the check
    // below. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invite_code_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeS3000Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run registerBtn, tv_method_account_phone, then vercode_et. If
    // tv_method_account_phone is missing, id equals R.id.tv_method_account_phone when the block is
    // left, and the exception message carries that resource's full name.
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInputInviteCodeS3000Binding((LinearLayout) rootView, registerBtn,
          tvMethodAccountPhone, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
