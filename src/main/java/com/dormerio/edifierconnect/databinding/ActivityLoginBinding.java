/*
 * Binds the views of the login layout to typed public fields so the screen's code can use them
 * without looking each one up again. Either inflate method builds the view tree from
 * R.layout.activity_login and passes its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that id. Only
 * when every lookup succeeds does bind call the private constructor, so an instance never holds a
 * null view. getRoot returns the top LinearLayout, and contentView is that same object cast a
 * second time.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds only final fields that are set once in the constructor, so an instance is an immutable
 * snapshot of one inflated tree; a new inflate or bind call gives a separate instance with
 * separate views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextInputEditText, while codeEt and etPicCode are plain EditText, so only this field
   * offers the Material text-field API without a cast.
   */
  @NonNull
  public final TextInputEditText accountEt;

  @NonNull
  public final ImageView accountIv;

  @NonNull
  public final TextView acodeTv;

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

  /**
   * Not a child found by id: bind fills it by casting rootView, so contentView and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final LinearLayout fbLoginLilyt;

  @NonNull
  public final TextView forgetPsdTv;

  @NonNull
  public final TextView getVercodeTv;

  @NonNull
  public final ImageView hideCodeIv;

  @NonNull
  public final LinearLayout llEmailBottom;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView loginEmailIv;

  @NonNull
  public final TextView loginEmailTv;

  @NonNull
  public final TextView loginWayTv;

  @NonNull
  public final TextView loginWechatTv;

  @NonNull
  public final LinearLayout msgLoginLilyt;

  @NonNull
  public final LinearLayout picCodeLily;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final LinearLayout qqLoginLilyt;

  @NonNull
  public final TextView readAgreeTv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final LinearLayout selectAcodeLilyt;

  @NonNull
  public final TextView servicesAgreementTv;

  @NonNull
  public final ImageView tbvIvLeftImage;

  /**
   * The only RelativeLayout in the binding; every other container field is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final TextView tvAccErrorTip;

  @NonNull
  public final TextView tvCodeErrorTip;

  @NonNull
  public final TextView tvPcodeErrorTip;

  @NonNull
  public final LinearLayout twrLoginLilyt;

  @NonNull
  public final ImageView wechatLoginIv;

  @NonNull
  public final LinearLayout wechatLoginLilyt;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accountEt, @NonNull ImageView accountIv,
      @NonNull TextView acodeTv, @NonNull TextView andTv, @NonNull ImageView authorizeIv,
      @NonNull LinearLayout authorizeLlyt, @NonNull EditText codeEt, @NonNull ImageView codeIv,
      @NonNull LinearLayout contentView, @NonNull EditText etPicCode,
      @NonNull LinearLayout fbLoginLilyt, @NonNull TextView forgetPsdTv,
      @NonNull TextView getVercodeTv, @NonNull ImageView hideCodeIv,
      @NonNull LinearLayout llEmailBottom, @NonNull Button loginBtn, @NonNull ImageView loginEmailIv,
      @NonNull TextView loginEmailTv, @NonNull TextView loginWayTv,
      @NonNull TextView loginWechatTv, @NonNull LinearLayout msgLoginLilyt,
      @NonNull LinearLayout picCodeLily, @NonNull TextView privacyPolicyTv,
      @NonNull LinearLayout qqLoginLilyt, @NonNull TextView readAgreeTv,
      @NonNull TextView registerTv, @NonNull LinearLayout selectAcodeLilyt,
      @NonNull TextView servicesAgreementTv, @NonNull ImageView tbvIvLeftImage,
      @NonNull RelativeLayout tbvRlLeft, @NonNull TextView tvAccErrorTip,
      @NonNull TextView tvCodeErrorTip, @NonNull TextView tvPcodeErrorTip,
      @NonNull LinearLayout twrLoginLilyt, @NonNull ImageView wechatLoginIv,
      @NonNull LinearLayout wechatLoginLilyt) {
    // Stores references only, so each field and the view tree share the same objects, and changes
    // made through a field show up on screen.
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountIv = accountIv;
    this.acodeTv = acodeTv;
    this.andTv = andTv;
    this.authorizeIv = authorizeIv;
    this.authorizeLlyt = authorizeLlyt;
    this.codeEt = codeEt;
    this.codeIv = codeIv;
    this.contentView = contentView;
    this.etPicCode = etPicCode;
    this.fbLoginLilyt = fbLoginLilyt;
    this.forgetPsdTv = forgetPsdTv;
    this.getVercodeTv = getVercodeTv;
    this.hideCodeIv = hideCodeIv;
    this.llEmailBottom = llEmailBottom;
    this.loginBtn = loginBtn;
    this.loginEmailIv = loginEmailIv;
    this.loginEmailTv = loginEmailTv;
    this.loginWayTv = loginWayTv;
    this.loginWechatTv = loginWechatTv;
    this.msgLoginLilyt = msgLoginLilyt;
    this.picCodeLily = picCodeLily;
    this.privacyPolicyTv = privacyPolicyTv;
    this.qqLoginLilyt = qqLoginLilyt;
    this.readAgreeTv = readAgreeTv;
    this.registerTv = registerTv;
    this.selectAcodeLilyt = selectAcodeLilyt;
    this.servicesAgreementTv = servicesAgreementTv;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvRlLeft = tbvRlLeft;
    this.tvAccErrorTip = tvAccErrorTip;
    this.tvCodeErrorTip = tvCodeErrorTip;
    this.tvPcodeErrorTip = tvPcodeErrorTip;
    this.twrLoginLilyt = twrLoginLilyt;
    this.wechatLoginIv = wechatLoginIv;
    this.wechatLoginLilyt = wechatLoginLilyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that was inflated or passed to bind, not a copy.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * root; the layout_* attributes on the layout's top element are then not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind gets the view it expects; the parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent with a null parent fails at
    // addView with a NullPointerException, so callers must supply a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means the returned binding refers to the views now inside the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below; if it is not a
   * LinearLayout, the cast that fills contentView throws ClassCastException, but only after the
   * first eight lookups have succeeded.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      // Example: if account_et is found but account_iv is not, id equals R.id.account_iv at the
      // break, and the exception names that resource.
      id = R.id.account_et;
      // findChildViewById searches below rootView and returns null when no view has this id, which
      // triggers the break; a view of the wrong type fails at the generic cast instead.
      TextInputEditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_iv;
      ImageView accountIv = ViewBindings.findChildViewById(rootView, id);
      if (accountIv == null) {
        break missingId;
      }

      id = R.id.acode_tv;
      TextView acodeTv = ViewBindings.findChildViewById(rootView, id);
      if (acodeTv == null) {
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

      // Needs no id and no null check, because rootView was passed in as @NonNull; this is why no
      // missing-view message can refer to contentView.
      LinearLayout contentView = (LinearLayout) rootView;

      // The order of lookups decides which id is reported: when several views are missing, only
      // the first one in this sequence appears in the message.
      id = R.id.et_pic_code;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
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

      id = R.id.ll_email_bottom;
      LinearLayout llEmailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEmailBottom == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.login_way_tv;
      TextView loginWayTv = ViewBindings.findChildViewById(rootView, id);
      if (loginWayTv == null) {
        break missingId;
      }

      id = R.id.login_wechat_tv;
      TextView loginWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatTv == null) {
        break missingId;
      }

      id = R.id.msg_login_lilyt;
      LinearLayout msgLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (msgLoginLilyt == null) {
        break missingId;
      }

      id = R.id.pic_code_lily;
      LinearLayout picCodeLily = ViewBindings.findChildViewById(rootView, id);
      if (picCodeLily == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.qq_login_lilyt;
      LinearLayout qqLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginLilyt == null) {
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

      id = R.id.select_acode_lilyt;
      LinearLayout selectAcodeLilyt = ViewBindings.findChildViewById(rootView, id);
      if (selectAcodeLilyt == null) {
        break missingId;
      }

      id = R.id.services_agreement_tv;
      TextView servicesAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesAgreementTv == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.tbv_rl_left;
      RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlLeft == null) {
        break missingId;
      }

      id = R.id.tv_acc_error_tip;
      TextView tvAccErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_code_error_tip;
      TextView tvCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_pcode_error_tip;
      TextView tvPcodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPcodeErrorTip == null) {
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

      // The last check; getting past it means all thirty-six looked-up views exist, so the
      // constructor below receives no nulls.
      id = R.id.wechat_login_lilyt;
      LinearLayout wechatLoginLilyt = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginLilyt == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field, so rootView and contentView end up as the
      // same LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, accountEt, accountIv, acodeTv,
          andTv, authorizeIv, authorizeLlyt, codeEt, codeIv, contentView, etPicCode,
          fbLoginLilyt, forgetPsdTv, getVercodeTv, hideCodeIv, llEmailBottom, loginBtn,
          loginEmailIv, loginEmailTv, loginWayTv, loginWechatTv, msgLoginLilyt, picCodeLily,
          privacyPolicyTv, qqLoginLilyt, readAgreeTv, registerTv, selectAcodeLilyt,
          servicesAgreementTv, tbvIvLeftImage, tbvRlLeft, tvAccErrorTip, tvCodeErrorTip,
          tvPcodeErrorTip, twrLoginLilyt, wechatLoginIv, wechatLoginLilyt);
    }
    // Reached only through a break; getResourceName turns the numeric id into the readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers of bind and inflate do not have to declare or
    // catch it, and a layout that lacks any bound id fails at the point of binding rather than
    // later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
