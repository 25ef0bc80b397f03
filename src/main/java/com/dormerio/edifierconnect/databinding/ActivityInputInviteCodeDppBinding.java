/*
 * Gives typed access to the views of the activity_input_invite_code_dpp layout: a root
 * LinearLayout, registerBtn, tvMethodAccountPhone and a VerificationCodeInputView. The inflate
 * overloads create the tree and hand it to bind. bind resolves every child by ID before it calls
 * the private constructor, so a returned binding never holds a null view. Callers that already
 * have the inflated root can call bind alone.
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

public final class ActivityInputInviteCodeDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeDppBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInputInviteCodeDppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters come from a container and nothing is attached. The
    // caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without being attached, and attached only when
    // asked. Passing attachToParent as true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_invite_code_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeDppBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup. When a view is missing, id therefore points at
    // that view, and the code after the labeled block turns it into a resource name for the error
    // message.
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

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityInputInviteCodeDppBinding((LinearLayout) rootView, registerBtn,
          tvMethodAccountPhone, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
