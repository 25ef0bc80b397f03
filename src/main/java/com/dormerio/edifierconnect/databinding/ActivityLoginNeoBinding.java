/*
 * Builds a typed holder for the activity_login_neo layout, whose root must be a NestedScrollView.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up 27 named
 * views under that root one at a time in a fixed order, and the root itself fills loginNscv. If
 * every view is found, the private constructor stores them all in final fields. The first view
 * that is not found ends the lookups, and a NullPointerException names its resource ID, so a
 * returned instance never holds a null view.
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

public final class ActivityLoginNeoBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the view it was
   * given, so it is the same object as loginNscv.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText accountEt;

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
  public final LinearLayout llEmailBottom;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginEmailIv;

  @NonNull
  public final TextView loginEmailTv;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same instance.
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
  public final LinearLayout twrLoginLilyt;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final LinearLayout wxLoginLlyt;

  private ActivityLoginNeoBinding(@NonNull NestedScrollView rootView, @NonNull EditText accountEt,
      @NonNull TextView andTv, @NonNull ImageView authorizeIv,
      @NonNull LinearLayout authorizeLlyt, @NonNull EditText codeEt,
      @NonNull LinearLayout contentView, @NonNull LinearLayout fbLoginLilyt,
      @NonNull TextView forgetPsdTv, @NonNull TextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull EditText inviteCodeEt, @NonNull LinearLayout inviteCodeLlyt,
      @NonNull LinearLayout llEmailBottom, @NonNull TextView loginBtn,
      @NonNull ImageView loginEmailIv, @NonNull TextView loginEmailTv,
      @NonNull NestedScrollView loginNscv, @NonNull LinearLayout msgLoginLilyt,
      @NonNull TextView privacyPolicyTv, @NonNull ImageView qqLoginIv,
      @NonNull LinearLayout qqLoginLlyt, @NonNull TextView readAgreeTv,
      @NonNull TextView registerTv, @NonNull TextView servicesAgreementTv,
      @NonNull LinearLayout twrLoginLilyt, @NonNull ImageView wechatLoginIv,
      @NonNull LinearLayout wxLoginLlyt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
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
    this.twrLoginLilyt = twrLoginLilyt;
    this.wechatLoginIv = wechatLoginIv;
    this.wxLoginLlyt = wxLoginLlyt;
  }

  /**
   * Implements ViewBinding by returning the stored root. Callers usually hand it to setContentView
   * or attach it to a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then has no parent layout
   * params until something adds it to a container.
   */
  @NonNull
  public static ActivityLoginNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and then binds it. Any missing view
   * surfaces here as the exception thrown by bind.
   */
  @NonNull
  public static ActivityLoginNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater itself never attaches the root, but a non-null parent still
    // supplies the layout params for it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login_neo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works for a root produced by inflate or for one that is already on screen. The root must be a
   * NestedScrollView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginNeoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, which is the only reason it is declared outside the block.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break jumps past the return
    // straight to the throw below it.
    missingId: {
      // Each lookup searches the views beneath rootView, not rootView itself. Because the order is
      // fixed, only the first missing view is ever reported, even if several are absent.
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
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

      // This lookup uses a literal ID instead of an R.id constant. If no view has it, its resource
      // name is still resolved for the exception message.
      id = 2131296933;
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

      // The root is cast rather than searched for, because the lookups above only search beneath
      // it.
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

      // Reached only if no break fired, so every argument is non-null. The root is cast once more
      // for the rootView field.
      return new ActivityLoginNeoBinding((NestedScrollView) rootView, accountEt, andTv,
          authorizeIv, authorizeLlyt, codeEt, contentView, fbLoginLilyt, forgetPsdTv, getVercodeTv,
          hideCodeIv, inviteCodeEt, inviteCodeLlyt, llEmailBottom, loginBtn, loginEmailIv,
          loginEmailTv, loginNscv, msgLoginLilyt, privacyPolicyTv, qqLoginIv, qqLoginLlyt,
          readAgreeTv, registerTv, servicesAgreementTv, twrLoginLilyt, wechatLoginIv, wxLoginLlyt);
    }
    // Turns the failing integer ID back into its resource name for the message. For example, if
    // and_tv is absent, id still equals R.id.and_tv and the name has the form package:id/and_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on every path that leaves the labeled block by a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
