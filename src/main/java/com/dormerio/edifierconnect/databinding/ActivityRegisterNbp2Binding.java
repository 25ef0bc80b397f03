/*
 * Binds the activity_register_nbp2 layout to typed fields. The inflate overloads parse the layout
 * and forward its root to bind. bind looks up fourteen child views by id, including a
 * left_arrow_iv image, and passes them to a private constructor. An instance exists only after
 * every lookup succeeds, so no public field is ever null. The root must be a ScrollView, which
 * getRoot returns unchanged. The first missing child aborts binding with a NullPointerException
 * naming its id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DrawableTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterNbp2Binding implements ViewBinding {
  /**
   * Private top view, handed out through getRoot as the ViewBinding root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawableTextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final TextView inviteTv;

  /**
   * Looked up fourth in bind, between invite_tv and phone_et, so it is reported only if the three
   * views before it are present.
   */
  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputEditText psdEt;

  @NonNull
  public final LinearLayout psdInputLlyt;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView tvCodeErrorTip;

  @NonNull
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final TextView tvPhoneErrorTip;

  @NonNull
  public final TextView tvPsdErrorTip;

  @NonNull
  public final EditText vercodeEt;

  /**
   * Typed as plain View, so any view class under view_email satisfies the lookup.
   */
  @NonNull
  public final View viewEmail;

  /**
   * Private, leaving bind as the only constructor path; it assigns all fourteen views plus the
   * root and validates nothing.
   */
  private ActivityRegisterNbp2Binding(@NonNull ScrollView rootView,
      @NonNull DrawableTextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull TextView inviteTv, @NonNull ImageView leftArrowIv,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputEditText psdEt,
      @NonNull LinearLayout psdInputLlyt, @NonNull TextView registerBtn,
      @NonNull TextView tvCodeErrorTip, @NonNull TextView tvMethodAccountPhone,
      @NonNull TextView tvPhoneErrorTip, @NonNull TextView tvPsdErrorTip, @NonNull EditText vercodeEt,
      @NonNull View viewEmail) {
    this.rootView = rootView;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.inviteTv = inviteTv;
    this.leftArrowIv = leftArrowIv;
    this.phoneEt = phoneEt;
    this.psdEt = psdEt;
    this.psdInputLlyt = psdInputLlyt;
    this.registerBtn = registerBtn;
    this.tvCodeErrorTip = tvCodeErrorTip;
    this.tvMethodAccountPhone = tvMethodAccountPhone;
    this.tvPhoneErrorTip = tvPhoneErrorTip;
    this.tvPsdErrorTip = tvPsdErrorTip;
    this.vercodeEt = vercodeEt;
    this.viewEmail = viewEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Yields the very ScrollView given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and no parent LayoutParams are generated for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root; attaching through the inflater
    // would return parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_register_nbp2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any view tree whose descendants carry these ids; rootView itself is never matched by a
   * lookup.
   */
  @NonNull
  public static ActivityRegisterNbp2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    // Fifteen steps in all: fourteen lookups, each breaking out on null, then construction; when
    // several views are missing, only the one looked up first is reported.
    missingId: {
      id = R.id.get_vercode_tv;
      DrawableTextView getVercodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getVercodeTv == null) {
        break missingId;
      }

      id = R.id.hide_code_iv;
      ImageView hideCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (hideCodeIv == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.left_arrow_iv;
      // Like every lookup, a view of a different class under this id throws ClassCastException
      // here rather than producing the missing-view message.
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.psd_et;
      TextInputEditText psdEt = ViewBindings.findChildViewById(rootView, id);
      if (psdEt == null) {
        break missingId;
      }

      id = R.id.psd_input_llyt;
      LinearLayout psdInputLlyt = ViewBindings.findChildViewById(rootView, id);
      if (psdInputLlyt == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tip;
      TextView tvCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_method_account_phone;
      TextView tvMethodAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodAccountPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_error_tip;
      TextView tvPhoneErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_psd_error_tip;
      TextView tvPsdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdErrorTip == null) {
        break missingId;
      }

      id = R.id.vercode_et;
      EditText vercodeEt = ViewBindings.findChildViewById(rootView, id);
      if (vercodeEt == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      // Casting only after all lookups means a non-ScrollView root still reports a missing child
      // first, if there is one, and otherwise throws ClassCastException here.
      return new ActivityRegisterNbp2Binding((ScrollView) rootView, getVercodeTv, hideCodeIv,
          inviteTv, leftArrowIv, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip,
          tvMethodAccountPhone, tvPhoneErrorTip, tvPsdErrorTip, vercodeEt, viewEmail);
    }
    // id names the view that was not found; e.g. with left_arrow_iv absent, the string is a
    // package:id/left_arrow_iv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never yields a partial object; the exception reaches the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
