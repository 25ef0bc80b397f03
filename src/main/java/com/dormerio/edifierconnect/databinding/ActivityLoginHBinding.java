/*
 * Builds a typed holder of view references for the R.layout.activity_login_h layout. inflate
 * creates the view tree, optionally adds it to a parent, then delegates to bind. bind looks up
 * each required child by ID in a fixed order and builds the holder through the private
 * constructor. If any child is absent, bind throws, and the message names the first ID that
 * failed. Compared with ActivityLoginDppBinding, it also holds accountIv, codeIv, fbLoginIv and
 * gxLineView, but has no email icon, email text, msgLoginLilyt or twrLoginLilyt fields.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * All fields are final and set once by the private constructor, so a holder always reflects the
 * view tree it was bound to.
 */
public final class ActivityLoginHBinding implements ViewBinding {
  /**
   * Returned through getRoot, which narrows ViewBinding's View return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final ImageView accountIv;

  @NonNull
  public final TextView andTv;

  @NonNull
  public final ImageView authorizeIv;

  @NonNull
  public final LinearLayout authorizeLlyt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ImageView fbLoginIv;

  @NonNull
  public final LinearLayout fbLoginLilyt;

  @NonNull
  public final TextView forgetPsdTv;

  @NonNull
  public final TextView getVercodeTv;

  /**
   * Declared as a plain View, so any widget class with this ID in the layout satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View gxLineView;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final LinearLayout inviteCodeLlyt;

  @NonNull
  public final LinearLayout llEmailBottom;

  @NonNull
  public final TextView loginBtn;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final NestedScrollView loginNscv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final ImageView qqLoginIv;

  @NonNull
  public final LinearLayout qqLoginLlyt;

  @NonNull
  public final TextView readAgreeTv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView servicesAgreementTv;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final LinearLayout wxLoginLlyt;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private ActivityLoginHBinding(@NonNull NestedScrollView rootView, @NonNull EditText accountEt,
      @NonNull ImageView accountIv, @NonNull TextView andTv, @NonNull ImageView authorizeIv,
      @NonNull LinearLayout authorizeLlyt, @NonNull EditText codeEt, @NonNull ImageView codeIv,
      @NonNull ImageView fbLoginIv, @NonNull LinearLayout fbLoginLilyt,
      @NonNull TextView forgetPsdTv, @NonNull TextView getVercodeTv, @NonNull View gxLineView,
      @NonNull ImageView hideCodeIv, @NonNull EditText inviteCodeEt,
      @NonNull LinearLayout inviteCodeLlyt, @NonNull LinearLayout llEmailBottom,
      @NonNull TextView loginBtn, @NonNull NestedScrollView loginNscv,
      @NonNull TextView privacyPolicyTv, @NonNull ImageView qqLoginIv,
      @NonNull LinearLayout qqLoginLlyt, @NonNull TextView readAgreeTv,
      @NonNull TextView registerTv, @NonNull TextView servicesAgreementTv,
      @NonNull ImageView wechatLoginIv, @NonNull LinearLayout wxLoginLlyt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountIv = accountIv;
    this.andTv = andTv;
    this.authorizeIv = authorizeIv;
    this.authorizeLlyt = authorizeLlyt;
    this.codeEt = codeEt;
    this.codeIv = codeIv;
    this.fbLoginIv = fbLoginIv;
    this.fbLoginLilyt = fbLoginLilyt;
    this.forgetPsdTv = forgetPsdTv;
    this.getVercodeTv = getVercodeTv;
    this.gxLineView = gxLineView;
    this.hideCodeIv = hideCodeIv;
    this.inviteCodeEt = inviteCodeEt;
    this.inviteCodeLlyt = inviteCodeLlyt;
    this.llEmailBottom = llEmailBottom;
    this.loginBtn = loginBtn;
    this.loginNscv = loginNscv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.qqLoginIv = qqLoginIv;
    this.qqLoginLlyt = qqLoginLlyt;
    this.readAgreeTv = readAgreeTv;
    this.registerTv = registerTv;
    this.servicesAgreementTv = servicesAgreementTv;
    this.wechatLoginIv = wechatLoginIv;
    this.wxLoginLlyt = wxLoginLlyt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the view callers hand to setContentView or add to a hierarchy. The other fields are
    // all inside its tree.
    return rootView;
  }

  @NonNull
  public static ActivityLoginHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout parameters from a parent nor attached, and
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is deferred to the next lines so it
    // happens at most once, and only when requested.
    View root = inflater.inflate(R.layout.activity_login_h, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attaching, so a lookup failure leaves the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup, and id keeps the ID of the lookup
    // that failed for use in the error message.
    missingId: {
      id = R.id.account_et;
      // The search covers the root's descendants only, and the generic result is cast to EditText,
      // so a view with this ID but another class throws ClassCastException instead of being
      // reported as missing.
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_iv;
      ImageView accountIv = ViewBindings.findChildViewById(rootView, id);
      if (accountIv == null) {
        break missingId;
      }

      id = R.id.and_tv;
      TextView andTv = ViewBindings.findChildViewById(rootView, id);
      if (andTv == null) {
        break missingId;
      }

      id = R.id.authorize_iv;
      ImageView authorizeIv = ViewBindings.findChildViewById(rootView, id);
      if (authorizeIv == null) {
        break missingId;
      }

      id = R.id.authorize_llyt;
      LinearLayout authorizeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLlyt == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_iv;
      ImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.fb_login_iv;
      ImageView fbLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginIv == null) {
        break missingId;
      }

      id = R.id.fb_login_lilyt;
      LinearLayout fbLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginLilyt == null) {
        break missingId;
      }

      id = R.id.forget_psd_tv;
      TextView forgetPsdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsdTv == null) {
        break missingId;
      }

      id = R.id.get_vercode_tv;
      TextView getVercodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getVercodeTv == null) {
        break missingId;
      }

      id = R.id.gx_line_view;
      // Because the target type is View, this lookup can fail only if the ID is absent, never on a
      // type mismatch.
      View gxLineView = ViewBindings.findChildViewById(rootView, id);
      if (gxLineView == null) {
        break missingId;
      }

      id = R.id.hide_code_iv;
      ImageView hideCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (hideCodeIv == null) {
        break missingId;
      }

      id = R.id.invite_code_et;
      EditText inviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEt == null) {
        break missingId;
      }

      id = R.id.invite_code_llyt;
      LinearLayout inviteCodeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLlyt == null) {
        break missingId;
      }

      id = R.id.ll_email_bottom;
      LinearLayout llEmailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEmailBottom == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since the child lookup never matches the root. A
      // non-NestedScrollView root throws ClassCastException here, after the earlier lookups have
      // already run.
      NestedScrollView loginNscv = (NestedScrollView) rootView;

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.qq_login_iv;
      ImageView qqLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginIv == null) {
        break missingId;
      }

      id = R.id.qq_login_llyt;
      LinearLayout qqLoginLlyt = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginLlyt == null) {
        break missingId;
      }

      id = R.id.read_agree_tv;
      TextView readAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (readAgreeTv == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.services_agreement_tv;
      TextView servicesAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesAgreementTv == null) {
        break missingId;
      }

      id = R.id.wechat_login_iv;
      ImageView wechatLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      id = R.id.wx_login_llyt;
      LinearLayout wxLoginLlyt = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginLlyt == null) {
        break missingId;
      }

      // All references are non-null at this point. Any null lookup would have left the block
      // before reaching this line.
      return new ActivityLoginHBinding((NestedScrollView) rootView, accountEt, accountIv, andTv,
          authorizeIv, authorizeLlyt, codeEt, codeIv, fbLoginIv, fbLoginLilyt, forgetPsdTv,
          getVercodeTv, gxLineView, hideCodeIv, inviteCodeEt, inviteCodeLlyt, llEmailBottom,
          loginBtn, loginNscv, privacyPolicyTv, qqLoginIv, qqLoginLlyt, readAgreeTv, registerTv,
          servicesAgreementTv, wechatLoginIv, wxLoginLlyt);
    }
    // The ID is turned into its package:type/entry resource name. For example, if code_iv is
    // absent, the message names code_iv, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a partly filled holder or a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
