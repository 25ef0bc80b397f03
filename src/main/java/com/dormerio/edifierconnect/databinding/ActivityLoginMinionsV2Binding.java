/*
 * Binds the views of the activity_login_minions_v2 layout to typed public fields, covering the
 * account and phone login controls, the code and invite inputs, the policy texts and several
 * sign-in rows. A view tree reaches bind either from one of the inflate methods, which inflate the
 * layout first, or from a caller that already has the root. bind resolves each child by id in a
 * fixed order and stops at the first absent one with an exception naming it. As a result, a
 * binding exists only when every listed view is present. The root itself must be a
 * NestedScrollView, which bind exposes through both getRoot and loginNscv.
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
 * Its only constructor is private and is called only from bind, so a caller cannot build an
 * instance with a missing view.
 */
public final class ActivityLoginMinionsV2Binding implements ViewBinding {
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
  public final LinearLayout llEmailBottom;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginEmailIv;

  @NonNull
  public final TextView loginEmailTv;

  /**
   * Filled with the root view itself, not with a child found by id, so it is the same object that
   * getRoot returns.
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
   * Assigns the arguments to fields and nothing more. The order of its parameters must match the
   * argument list in bind exactly, because many adjacent parameters share a type and a swap would
   * still compile.
   */
  private ActivityLoginMinionsV2Binding(@NonNull NestedScrollView rootView,
      @NonNull EditText accountEt, @NonNull LinearLayout accountLoginLlyt,
      @NonNull ImageView accountPhoneLoginIv, @NonNull TextView andTv,
      @NonNull ImageView authorizeIv, @NonNull LinearLayout authorizeLlyt,
      @NonNull EditText codeEt, @NonNull LinearLayout fbLoginLilyt,
      @NonNull TextView forgetPsdTv, @NonNull TextView getVercodeTv,
      @NonNull ImageView hideCodeIv, @NonNull EditText inviteCodeEt,
      @NonNull LinearLayout inviteCodeLlyt, @NonNull LinearLayout llEmailBottom,
      @NonNull TextView loginBtn, @NonNull ImageView loginEmailIv,
      @NonNull TextView loginEmailTv, @NonNull NestedScrollView loginNscv,
      @NonNull LinearLayout msgLoginLilyt, @NonNull TextView privacyPolicyTv,
      @NonNull ImageView qqLoginIv, @NonNull LinearLayout qqLoginLlyt,
      @NonNull TextView readAgreeTv, @NonNull TextView registerTv,
      @NonNull TextView servicesAgreementTv, @NonNull TextView tvMethodAccountPhone,
      @NonNull LinearLayout twrLoginLilyt, @NonNull ImageView wechatLoginIv,
      @NonNull LinearLayout wxLoginLlyt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountLoginLlyt = accountLoginLlyt;
    this.accountPhoneLoginIv = accountPhoneLoginIv;
    this.andTv = andTv;
    this.authorizeIv = authorizeIv;
    this.authorizeLlyt = authorizeLlyt;
    this.codeEt = codeEt;
    this.fbLoginLilyt = fbLoginLilyt;
    this.forgetPsdTv = forgetPsdTv;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.inviteCodeEt = inviteCodeEt;
    this.inviteCodeLlyt = inviteCodeLlyt;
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
  public static ActivityLoginMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the new root itself. The optional attach step
    // follows as a separate call.
    View root = inflater.inflate(R.layout.activity_login_minions_v2, parent, false);
    // With attachToParent true, parent must be non-null for this call, and the root becomes its
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMinionsV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed check into a jump to the code after it. The block itself
    // ends in a return, so execution reaches that code only through a break.
    missingId: {
      id = R.id.account_et;
      // A null result means no view with this id exists. A view with the id but of another class
      // fails at this typed assignment with ClassCastException.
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

      // No lookup here and id is left unchanged: the root is cast directly, so this field can
      // never be the one reported missing.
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

      // Example: if tv_method_account_phone were absent, every earlier lookup would succeed, id
      // would hold R.id.tv_method_account_phone, and the exception would name that entry.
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

      // Reached only when every check above passed. The root is cast once more for rootView,
      // giving the same object already stored in loginNscv.
      return new ActivityLoginMinionsV2Binding((NestedScrollView) rootView, accountEt,
          accountLoginLlyt, accountPhoneLoginIv, andTv, authorizeIv, authorizeLlyt, codeEt,
          fbLoginLilyt, forgetPsdTv, getVercodeTv, hideCodeIv, inviteCodeEt, inviteCodeLlyt,
          llEmailBottom, loginBtn, loginEmailIv, loginEmailTv, loginNscv, msgLoginLilyt,
          privacyPolicyTv, qqLoginIv, qqLoginLlyt, readAgreeTv, registerTv, servicesAgreementTv,
          tvMethodAccountPhone, twrLoginLilyt, wechatLoginIv, wxLoginLlyt);
    }
    // id still names the failed lookup, because each break comes directly after its id assignment.
    // getResourceName throws Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the readable resource name rather than the numeric id, so the missing view
    // can be identified from the error alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
