/*
 * Binds the activity_register_nb3 layout to typed fields. The inflate overloads parse the layout
 * and pass its root to bind, which fetches thirteen child views by id in a fixed order. It then
 * passes them, with the root, to a private constructor. Every field of a finished instance is
 * therefore set once and is non-null. A missing child ends binding with a NullPointerException
 * that names the first id not found.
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

public final class ActivityRegisterNb3Binding implements ViewBinding {
  /**
   * Top view of the layout; private and returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawableTextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final TextView inviteTv;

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
   * Plain View type, so the layout may use any view class for view_email.
   */
  @NonNull
  public final View viewEmail;

  /**
   * Only bind calls this, after all lookups succeed; no argument is checked again here.
   */
  private ActivityRegisterNb3Binding(@NonNull ScrollView rootView,
      @NonNull DrawableTextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull TextView inviteTv, @NonNull TextInputEditText phoneEt,
      @NonNull TextInputEditText psdEt, @NonNull LinearLayout psdInputLlyt,
      @NonNull TextView registerBtn, @NonNull TextView tvCodeErrorTip,
      @NonNull TextView tvMethodAccountPhone, @NonNull TextView tvPhoneErrorTip,
      @NonNull TextView tvPsdErrorTip, @NonNull EditText vercodeEt, @NonNull View viewEmail) {
    this.rootView = rootView;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.inviteTv = inviteTv;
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
    // Returns the ScrollView passed into bind, the same object each time.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so it returns the layout root, which bind must
    // receive, rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_nb3, parent, false);
    if (attachToParent) {
      // Adding to the parent needs a non-null parent; a true flag with a null parent throws a
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, so it also binds views inflated elsewhere, as long
   * as the ids and classes match.
   */
  @NonNull
  public static ActivityRegisterNb3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    // The first failing lookup ends the block, so later ids are never checked; with psd_et and
    // vercode_et both absent, the error names psd_et.
    missingId: {
      id = R.id.get_vercode_tv;
      // A view found under this id but of an unrelated class fails with a ClassCastException at
      // this assignment instead of reaching the break.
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

      // The root cast happens last and throws ClassCastException if the layout's top element is
      // not a ScrollView.
      return new ActivityRegisterNb3Binding((ScrollView) rootView, getVercodeTv, hideCodeIv,
          inviteTv, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip,
          tvMethodAccountPhone, tvPhoneErrorTip, tvPsdErrorTip, vercodeEt, viewEmail);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No null is ever returned, so a caller either gets a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
