/*
 * Binds the activity_register_neo layout to typed fields. inflate parses the layout and forwards
 * its root to bind. bind first treats the root itself as the content view, then looks up thirteen
 * child views by id and passes everything to a private constructor. Because the root is used
 * twice, contentView and the root returned by getRoot are the same ScrollView. A missing child
 * stops binding with a NullPointerException naming the first absent id.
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

public final class ActivityRegisterNeoBinding implements ViewBinding {
  /**
   * Private top view; getRoot returns it, and contentView holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not found by id but taken from the root itself, so it refers to the same ScrollView that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final DrawableTextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  /**
   * Declared as EditText, so the view under invite_tv must be an EditText or a subclass for bind
   * to succeed.
   */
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

  @NonNull
  public final TextView registerBtn;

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
   * Private so only bind creates instances; the first two arguments are the same object when
   * called from bind.
   */
  private ActivityRegisterNeoBinding(@NonNull ScrollView rootView, @NonNull ScrollView contentView,
      @NonNull DrawableTextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull EditText inviteTv, @NonNull LinearLayout llInvite,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputEditText psdEt,
      @NonNull LinearLayout psdInputLlyt, @NonNull TextView registerBtn,
      @NonNull TextView tvCodeErrorTip, @NonNull TextView tvPhoneErrorTip,
      @NonNull TextView tvPsdErrorTip, @NonNull EditText vercodeEt, @NonNull View viewEmail) {
    this.rootView = rootView;
    this.contentView = contentView;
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
    // Same object as contentView.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNeoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and is not given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_register_neo, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches ids only among rootView's descendants, so any tree with these ids and view classes can
   * be bound.
   */
  @NonNull
  public static ActivityRegisterNeoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException before a missing child can be reported.
      ScrollView contentView = (ScrollView) rootView;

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
      // A plain TextView under invite_tv would throw ClassCastException here, since the lookup
      // result is checked against EditText.
      EditText inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      // Checked after invite_tv, so if both are missing the error names invite_tv.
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
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Passes the root twice, as the private root and as contentView; the second cast cannot fail
      // because the same cast already passed above.
      return new ActivityRegisterNeoBinding((ScrollView) rootView, contentView, getVercodeTv,
          hideCodeIv, inviteTv, llInvite, phoneEt, psdEt, psdInputLlyt, registerBtn, tvCodeErrorTip,
          tvPhoneErrorTip, tvPsdErrorTip, vercodeEt, viewEmail);
    }
    // id holds the id of the failed lookup; getResourceName gives its package:id/entry form, e.g.
    // ending in id/ll_invite when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a full binding or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
