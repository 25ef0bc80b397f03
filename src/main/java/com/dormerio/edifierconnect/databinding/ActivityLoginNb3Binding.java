/*
 * Gives typed access to every required view in the activity_login_nb3 layout, so callers can skip
 * repeated findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by ID and stops at the first one that is absent. If all
 * are found, it passes them to the private constructor. The resulting object holds only final
 * references to that one tree. Inflating a fresh tree needs a fresh bind call, and a failed lookup
 * surfaces as an exception instead of a partly filled binding.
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

public final class ActivityLoginNb3Binding implements ViewBinding {
    /**
     * Root of the bound tree. bind stores this same object in loginNscv too, so both fields point
     * at one NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Each public view field is final and set once by the constructor. bind only reaches the
     * constructor after every lookup returned non-null, so no field of a built instance is null.
     */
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
    public final ImageView fbLoginIv;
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
     * Not found by an ID lookup. bind fills it by casting the root itself, because the child
     * search used for the other fields does not examine the root view.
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
    public final TextView welocmeTitleTv;
    @NonNull
    public final LinearLayout wxLoginLlyt;

    /**
     * Private, so an instance can only be obtained through bind, either directly or via inflate.
     * It copies its thirty-two arguments into fields without checking them.
     */
    private ActivityLoginNb3Binding(@NonNull NestedScrollView rootView, @NonNull EditText accountEt,
            @NonNull LinearLayout accountLoginLlyt, @NonNull ImageView accountPhoneLoginIv,
            @NonNull TextView andTv, @NonNull ImageView authorizeIv, @NonNull LinearLayout authorizeLlyt,
            @NonNull EditText codeEt, @NonNull ImageView fbLoginIv, @NonNull LinearLayout fbLoginLilyt,
            @NonNull TextView forgetPsdTv, @NonNull TextView getVercodeTv, @NonNull ImageView hideCodeIv,
            @NonNull EditText inviteCodeEt, @NonNull LinearLayout inviteCodeLlyt,
            @NonNull LinearLayout llEmailBottom, @NonNull TextView loginBtn, @NonNull ImageView loginEmailIv,
            @NonNull TextView loginEmailTv, @NonNull NestedScrollView loginNscv,
            @NonNull LinearLayout msgLoginLilyt, @NonNull TextView privacyPolicyTv,
            @NonNull ImageView qqLoginIv, @NonNull LinearLayout qqLoginLlyt, @NonNull TextView readAgreeTv,
            @NonNull TextView registerTv, @NonNull TextView servicesAgreementTv,
            @NonNull TextView tvMethodAccountPhone, @NonNull LinearLayout twrLoginLilyt,
            @NonNull ImageView wechatLoginIv, @NonNull TextView welocmeTitleTv,
            @NonNull LinearLayout wxLoginLlyt) {
        // Assignments map one to one onto the parameters. Adding a field needs a new parameter
        // here, a matching argument in bind's return, and a lookup with a null check inside the
        // labeled block.
        this.rootView = rootView;
        this.accountEt = accountEt;
        this.accountLoginLlyt = accountLoginLlyt;
        this.accountPhoneLoginIv = accountPhoneLoginIv;
        this.andTv = andTv;
        this.authorizeIv = authorizeIv;
        this.authorizeLlyt = authorizeLlyt;
        this.codeEt = codeEt;
        this.fbLoginIv = fbLoginIv;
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
        this.welocmeTitleTv = welocmeTitleTv;
        this.wxLoginLlyt = wxLoginLlyt;
    }

    /**
     * Returns the NestedScrollView that was passed to bind, typed narrowly so callers get the
     * scroll view without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout root's own layout attributes have
     * no parent to produce params for. The caller must place the returned root somewhere itself.
     */
    @NonNull
    public static ActivityLoginNb3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginNb3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes become params suited to that parent.
        // attachToRoot is always false, so inflate returns the layout root itself rather than the
        // parent, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_login_nb3, parent, false);
        // Attaching is done by hand here. parent must be non-null whenever attachToParent is true,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any requested attach has already happened before bind runs. If a view is missing, bind
        // therefore throws after the tree is already inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required IDs, including one inflated elsewhere. The
     * root must be a NestedScrollView, or the casts below throw ClassCastException.
     */
    @NonNull
    public static ActivityLoginNb3Binding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view breaks out and is reported by name.
        int id;
        // Labeled block: a break skips the return and jumps to the error code after the block. id
        // still holds the ID just searched for, so only the first missing view in this order is
        // named.
        missingId: {
            id = R.id.account_et;
            // The generic result takes its type from this variable. A view that has this ID but is
            // not an EditText throws ClassCastException at this assignment instead of yielding
            // null.
            EditText accountEt = ViewBindings.findChildViewById(rootView, id);
            // A null result means no child of the root carries this ID. Every lookup below repeats
            // the same check.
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

            // Eighteen lookups have already succeeded by this point. A root that is not a
            // NestedScrollView therefore fails here with ClassCastException after those searches,
            // not at the start.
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

            id = R.id.welocme_title_tv;
            TextView welocmeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (welocmeTitleTv == null) {
                break missingId;
            }

            // Last of the thirty required lookups. A new required view needs its own id
            // assignment, lookup and null check inside the block, so that a missing one is still
            // reported by name.
            id = R.id.wx_login_llyt;
            LinearLayout wxLoginLlyt = ViewBindings.findChildViewById(rootView, id);
            if (wxLoginLlyt == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, so their order must match the
            // constructor's parameters exactly. Swapping two TextViews would still compile but
            // would bind the wrong views. The root is cast again here and is the same object as
            // loginNscv.
            return new ActivityLoginNb3Binding((NestedScrollView) rootView, accountEt,
                    accountLoginLlyt, accountPhoneLoginIv, andTv, authorizeIv, authorizeLlyt,
                    codeEt, fbLoginIv, fbLoginLilyt, forgetPsdTv, getVercodeTv, hideCodeIv,
                    inviteCodeEt, inviteCodeLlyt, llEmailBottom, loginBtn, loginEmailIv,
                    loginEmailTv, loginNscv, msgLoginLilyt, privacyPolicyTv, qqLoginIv, qqLoginLlyt,
                    readAgreeTv, registerTv, servicesAgreementTv, tvMethodAccountPhone,
                    twrLoginLilyt, wechatLoginIv, welocmeTitleTv, wxLoginLlyt);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form. For
        // example, a missing code_et gives a name ending in id/code_et, so the message names the
        // layout entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers that want to handle a missing view must
        // catch that type. No binding object is returned in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
