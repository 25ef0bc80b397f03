/*
 * Binds the activity_input_invite_code_nbp2 layout, whose root LinearLayout holds an ImageView
 * leftArrowIv, two TextViews (registerBtn and titleTv) and a VerificationCodeInputView. Both
 * inflate overloads end in bind. bind looks up the four children by ID in a fixed order and builds
 * the binding only when all of them are present. Because the fields are final and non-null,
 * callers can use them without null checks.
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

public final class ActivityInputInviteCodeNbp2Binding implements ViewBinding {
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

  private ActivityInputInviteCodeNbp2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityInputInviteCodeNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout parameters,
    // and addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_input_invite_code_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeNbp2Binding bind(@NonNull View rootView) {
    // Holds the ID being resolved at each step, so the failure path can report the exact view that
    // was missing.
    int id;
    // The order is leftArrowIv, registerBtn, titleTv, vercode_et. If leftArrowIv and registerBtn
    // are found but titleTv is not, the block is left with id equal to R.id.titleTv. vercode_et is
    // never checked in that case, and the thrown message names titleTv.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInputInviteCodeNbp2Binding((LinearLayout) rootView, leftArrowIv,
          registerBtn, titleTv, vercodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
