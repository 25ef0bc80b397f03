/*
 * Binds the activity_register_h layout to a ViewBinding whose root is a ScrollView and whose
 * thirteen public final fields reference child views found by id. In this layout register_btn must
 * be a Button, and invite_tv and ll_invite must be present. Both inflate overloads route through
 * bind. bind checks each id in a fixed order and either returns a complete binding or throws on
 * the first id with no matching view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRegisterHBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawableTextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final EditText inviteTv;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputEditText psdEt;

  @NonNull
  public final LinearLayout psdInputLlyt;

  /**
   * Typed as Button, so register_btn in this layout must be a Button or a subclass of it; a plain
   * TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView tvCodeErrorTip;

  @NonNull
  public final TextView tvPhoneErrorTip;

  @NonNull
  public final TextView tvPsdErrorTip;

  @NonNull
  public final EditText vercodeEt;

  @NonNull
  public final View viewEmail;

  /**
   * Private, so every instance comes from bind, after all thirteen references were found non-null.
   */
  private ActivityRegisterHBinding(@NonNull ScrollView rootView,
      @NonNull DrawableTextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull EditText inviteTv, @NonNull LinearLayout llInvite,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputEditText psdEt,
      @NonNull LinearLayout psdInputLlyt, @NonNull Button registerBtn,
      @NonNull TextView tvCodeErrorTip, @NonNull TextView tvPhoneErrorTip,
      @NonNull TextView tvPsdErrorTip, @NonNull EditText vercodeEt, @NonNull View viewEmail) {
    this.rootView = rootView;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.inviteTv = inviteTv;
    this.llInvite = llInvite;
    this.phoneEt = phoneEt;
    this.psdEt = psdEt;
    this.psdInputLlyt = psdInputLlyt;
    this.registerBtn = registerBtn;
    this.tvCodeErrorTip = tvCodeErrorTip;
    this.tvPhoneErrorTip = tvPhoneErrorTip;
    this.tvPsdErrorTip = tvPsdErrorTip;
    this.vercodeEt = vercodeEt;
    this.viewEmail = viewEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterHBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is left detached and its layout attributes get no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout root rather than parent,
    // which bind casts to ScrollView; parent still lends LayoutParams, and attachToParent is
    // handled by the addView call after.
    View root = inflater.inflate(R.layout.activity_register_h, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterHBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving the block through break skips the return and lands on the throw, with id holding the
    // id of the lookup that came back null.
    missingId: {
      // Order only affects which view is reported: with hide_code_iv and view_email both missing,
      // hide_code_iv is checked first, so id is R.id.hide_code_iv at the break and view_email is
      // never looked up.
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
      EditText inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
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
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tip;
      TextView tvCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTip == null) {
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

      // The cast to ScrollView happens once every child is found, so a root of another type fails
      // here with ClassCastException.
      return new ActivityRegisterHBinding((ScrollView) rootView, getVercodeTv, hideCodeIv, inviteTv,
          llInvite, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip, tvPhoneErrorTip,
          tvPsdErrorTip, vercodeEt, viewEmail);
    }
    // Resolves the int id back to its package:type/entry resource name, so the exception message
    // ends in, for example, id/hide_code_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
