/*
 * Binds the activity_input_invite_code_nx layout to a root LinearLayout and four required
 * children: the ImageView leftArrowIv, the TextViews registerBtn and titleTv, and a
 * VerificationCodeInputView. The shorter inflate calls the longer one, and the longer one always
 * calls bind. bind finds each child by ID in sequence and throws on the first absent one. It
 * returns a binding only when every field can be filled.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.inputView.VerificationCodeInputView;

public final class ActivityInputInviteCodeNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VerificationCodeInputView vercodeEt;

  private ActivityInputInviteCodeNxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftArrowIv, @NonNull TextView registerBtn, @NonNull TextView titleTv,
      @NonNull VerificationCodeInputView vercodeEt) {
    this.rootView = rootView;
    this.leftArrowIv = leftArrowIv;
    this.registerBtn = registerBtn;
    this.titleTv = titleTv;
    this.vercodeEt = vercodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInviteCodeNxBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to anything here, so the caller has to add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent while attaching is deferred to the explicit addView.
    // With attachToParent true the parent must not be null, otherwise NullPointerException is
    // thrown there.
    View root = inflater.inflate(R.layout.activity_input_invite_code_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeNxBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the code after the labeled block knows what to
    // report.
    int id;
    // Worked case: a layout missing leftArrowIv fails at the very first check with id set to
    // R.id.leftArrowIv. The three later lookups are skipped, and the error names leftArrowIv even
    // if others are also missing.
    missingId: {
      id = R.id.leftArrowIv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vercode_et;
      VerificationCodeInputView vercodeEt = ViewBindings.findChildViewById(rootView, id);
      if (vercodeEt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other type throws ClassCastException.
      return new ActivityInputInviteCodeNxBinding((LinearLayout) rootView, leftArrowIv, registerBtn,
          titleTv, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
