/*
 * Builds a typed holder of view references for the R.layout.activity_login_dpp layout, so callers
 * can reach its fields, icons and text items without their own ID lookups. Callers either call
 * inflate, which inflates the layout and hands the root to bind, or call bind directly with a view
 * tree they already hold. bind resolves each required child by ID, stops at the first one it
 * cannot find, and throws with that ID's resource name; otherwise it passes every reference to the
 * private constructor. The result holds final fields that never change after construction.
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
 * Every public field is final and non-null once construction finishes, so a holder can be kept for
 * as long as its view tree lives and read without null checks.
 */
public final class ActivityLoginDppBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the scroll view type rather than the
   * plain View declared by ViewBinding.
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
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * for it among the children.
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

  /**
   * Instances are created only through bind, which has already checked that each argument is
   * non-null before this runs.
   */
  private ActivityLoginDppBinding(@NonNull NestedScrollView rootView, @NonNull EditText accountEt,
      @NonNull TextView andTv, @NonNull ImageView authorizeIv, @NonNull LinearLayout authorizeLlyt,
      @NonNull EditText codeEt, @NonNull LinearLayout fbLoginLilyt, @NonNull TextView forgetPsdTv,
      @NonNull TextView getVercodeTv, @NonNull ImageView hideCodeIv,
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Callers typically pass this to setContentView or attach it to a parent; it is the tree that
    // every other field belongs to.
    return rootView;
  }

  @NonNull
  public static ActivityLoginDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout parameters and is not
    // attached anywhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters come from it; the
    // false flag stops the inflater from attaching the view, and any attaching is done on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_login_dpp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing required view throws while the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and the last value written to id is the
    // ID that could not be found, so only the first missing view in this order gets reported.
    missingId: {
      id = R.id.account_et;
      // findChildViewById looks only among the descendants of rootView, not at rootView itself.
      // Its generic result is cast to the declared type, so a view that has this ID but a
      // different widget class throws a ClassCastException rather than breaking out.
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        // Leaves the block with id still equal to R.id.account_et, which the code after the block
        // turns into the error message.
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

      // No lookup is done here because findChildViewById skips the root. The cast throws a
      // ClassCastException if the supplied root is not a NestedScrollView, even though all earlier
      // lookups have succeeded.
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

      // This is reached only when every lookup above returned a view, so the constructor never
      // receives null.
      return new ActivityLoginDppBinding((NestedScrollView) rootView, accountEt, andTv,
          authorizeIv, authorizeLlyt, codeEt, fbLoginLilyt, forgetPsdTv, getVercodeTv,
          hideCodeIv, inviteCodeEt, inviteCodeLlyt, llEmailBottom, loginBtn, loginEmailIv,
          loginEmailTv, loginNscv, msgLoginLilyt, privacyPolicyTv, qqLoginIv, qqLoginLlyt,
          readAgreeTv, registerTv, servicesAgreementTv, twrLoginLilyt, wechatLoginIv,
          wxLoginLlyt);
    }
    // getResourceName returns the full package:type/entry form of the ID. For example, if
    // get_vercode_tv is absent, the message names that entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException instead of returning null, so callers never get a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
