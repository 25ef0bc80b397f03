/*
 * Binds the login screen's layout to typed fields. Both inflate methods build the view tree from
 * R.layout.activity_login_nx and pass its root to bind, which finds each named view beneath that
 * root and hands them to the private constructor. Every field is final and set only there, so an
 * instance exists only when all views were found; otherwise bind throws a NullPointerException
 * naming the first ID it could not find. The loginNscv field is not a child view but the root
 * itself, so it and getRoot return the same NestedScrollView.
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

public final class ActivityLoginNxBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final LinearLayout accountLoginLlyt;

  @NonNull
  public final ImageView accountPhoneLoginIv;

  @NonNull
  public final TextView andTv;

  @NonNull
  public final ImageView authorizeIv;

  @NonNull
  public final LinearLayout authorizeLlyt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout fbLoginLilyt;

  @NonNull
  public final TextView forgetPsdTv;

  @NonNull
  public final TextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final LinearLayout inviteCodeLlyt;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final LinearLayout llEmailBottom;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginEmailIv;

  @NonNull
  public final TextView loginEmailTv;

  /**
   * Filled by casting the root rather than by an ID lookup, so no missing-view check ever applies
   * to it.
   */
  @NonNull
  public final NestedScrollView loginNscv;

  @NonNull
  public final LinearLayout msgLoginLilyt;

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
  public final TextView tvMethodAccountPhone;

  @NonNull
  public final LinearLayout twrLoginLilyt;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final LinearLayout wxLoginLlyt;

  /**
   * Only bind calls this. Parameters are positional and many share a type, so swapping two
   * TextView or LinearLayout arguments at the call site would still compile but bind the wrong
   * views.
   */
  private ActivityLoginNxBinding(@NonNull NestedScrollView rootView, @NonNull EditText accountEt,
      @NonNull LinearLayout accountLoginLlyt, @NonNull ImageView accountPhoneLoginIv,
      @NonNull TextView andTv, @NonNull ImageView authorizeIv, @NonNull LinearLayout authorizeLlyt,
      @NonNull EditText codeEt, @NonNull LinearLayout contentView,
      @NonNull LinearLayout fbLoginLilyt, @NonNull TextView forgetPsdTv,
      @NonNull TextView getVercodeTv, @NonNull ImageView hideCodeIv, @NonNull EditText inviteCodeEt,
      @NonNull LinearLayout inviteCodeLlyt, @NonNull ImageView leftArrowIv,
      @NonNull LinearLayout llEmailBottom, @NonNull TextView loginBtn,
      @NonNull ImageView loginEmailIv, @NonNull TextView loginEmailTv,
      @NonNull NestedScrollView loginNscv, @NonNull LinearLayout msgLoginLilyt,
      @NonNull TextView privacyPolicyTv, @NonNull ImageView qqLoginIv,
      @NonNull LinearLayout qqLoginLlyt, @NonNull TextView readAgreeTv,
      @NonNull TextView registerTv, @NonNull TextView servicesAgreementTv,
      @NonNull TextView tvMethodAccountPhone, @NonNull LinearLayout twrLoginLilyt,
      @NonNull ImageView wechatLoginIv, @NonNull LinearLayout wxLoginLlyt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountLoginLlyt = accountLoginLlyt;
    this.accountPhoneLoginIv = accountPhoneLoginIv;
    this.andTv = andTv;
    this.authorizeIv = authorizeIv;
    this.authorizeLlyt = authorizeLlyt;
    this.codeEt = codeEt;
    this.contentView = contentView;
    this.fbLoginLilyt = fbLoginLilyt;
    this.forgetPsdTv = forgetPsdTv;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.inviteCodeEt = inviteCodeEt;
    this.inviteCodeLlyt = inviteCodeLlyt;
    this.leftArrowIv = leftArrowIv;
    this.llEmailBottom = llEmailBottom;
    this.loginBtn = loginBtn;
    this.loginEmailIv = loginEmailIv;
    this.loginEmailTv = loginEmailTv;
    this.loginNscv = loginNscv;
    this.msgLoginLilyt = msgLoginLilyt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.qqLoginIv = qqLoginIv;
    this.qqLoginLlyt = qqLoginLlyt;
    this.readAgreeTv = readAgreeTv;
    this.registerTv = registerTv;
    this.servicesAgreementTv = servicesAgreementTv;
    this.tvMethodAccountPhone = tvMethodAccountPhone;
    this.twrLoginLilyt = twrLoginLilyt;
    this.wechatLoginIv = wechatLoginIv;
    this.wxLoginLlyt = wxLoginLlyt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the layout's own root
    // and bind can cast it; passing parent still lets the inflater build layout params from it.
    // With true, the inflater would return the parent instead, and bind would try to cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_login_nx, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break, id holds exactly the ID that was
      // not found. For example, if account_et is found but account_login_llyt is not, the second
      // check breaks with id equal to R.id.account_login_llyt.
      id = R.id.account_et;
      // The generic result is cast to the declared type on assignment. If a view with this ID
      // exists but is not an EditText, this line throws a ClassCastException rather than breaking
      // out.
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_login_llyt;
      LinearLayout accountLoginLlyt = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginLlyt == null) {
        break missingId;
      }

      id = R.id.account_phone_login_iv;
      ImageView accountPhoneLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneLoginIv == null) {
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

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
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

      id = R.id.login_email_iv;
      ImageView loginEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailIv == null) {
        break missingId;
      }

      id = R.id.login_email_tv;
      TextView loginEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTv == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it is cast rather than searched for and needs no
      // null check.
      NestedScrollView loginNscv = (NestedScrollView) rootView;

      id = R.id.msg_login_lilyt;
      LinearLayout msgLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (msgLoginLilyt == null) {
        break missingId;
      }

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

      id = R.id.tv_method_account_phone;
      TextView tvMethodAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodAccountPhone == null) {
        break missingId;
      }

      id = R.id.twr_login_lilyt;
      LinearLayout twrLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (twrLoginLilyt == null) {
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

      // Arguments follow the constructor's parameter order one for one, with loginNscv placed
      // between loginEmailTv and msgLoginLilyt.
      return new ActivityLoginNxBinding((NestedScrollView) rootView, accountEt, accountLoginLlyt,
          accountPhoneLoginIv, andTv, authorizeIv, authorizeLlyt, codeEt, contentView,
          fbLoginLilyt, forgetPsdTv, getVercodeTv, hideCodeIv, inviteCodeEt, inviteCodeLlyt,
          leftArrowIv, llEmailBottom, loginBtn, loginEmailIv, loginEmailTv, loginNscv, msgLoginLilyt,
          privacyPolicyTv, qqLoginIv, qqLoginLlyt, readAgreeTv, registerTv, servicesAgreementTv,
          tvMethodAccountPhone, twrLoginLilyt, wechatLoginIv, wxLoginLlyt);
    }
    // This line is reached only through a break, so id is always a real R.id value.
    // getResourceName turns it into a name of the form package:id/entry, which is more readable
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
