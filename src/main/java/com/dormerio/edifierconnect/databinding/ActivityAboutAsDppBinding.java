/*
 * Binds the activity_about_as_dpp layout into public final view fields. Its LinearLayout root is
 * stored both as rootView and as aboutUsRlyt. Callers inflate here or pass an existing root to
 * bind. bind then finds nine required children in sequence and builds the binding only if each one
 * exists. Otherwise it throws, naming the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityAboutAsDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child. It is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout aboutUsRlyt;

  @NonNull
  public final TextView companyIntroduction;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRegistration;

  @NonNull
  public final LinearLayout policyEnterLlyt;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView servicesAgreementTv;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView updateCheck;

  private ActivityAboutAsDppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsRlyt, @NonNull TextView companyIntroduction,
      @NonNull TextView currentVersion, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRegistration, @NonNull LinearLayout policyEnterLlyt,
      @NonNull TextView privacyPolicyTv, @NonNull TextView servicesAgreementTv,
      @NonNull TextView tvRegistration, @NonNull TextView updateCheck) {
    this.rootView = rootView;
    this.aboutUsRlyt = aboutUsRlyt;
    this.companyIntroduction = companyIntroduction;
    this.currentVersion = currentVersion;
    this.ivLogo = ivLogo;
    this.llRegistration = llRegistration;
    this.policyEnterLlyt = policyEnterLlyt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.servicesAgreementTv = servicesAgreementTv;
    this.tvRegistration = tvRegistration;
    this.updateCheck = updateCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAsDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller is left to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAsDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The addView below attaches it,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_about_as_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAsDppBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it identifies the child that was not found.
    int id;
    missingId: {
      // The cast comes before the child lookups. A non-LinearLayout root fails with
      // ClassCastException rather than a missing-view exception.
      LinearLayout aboutUsRlyt = (LinearLayout) rootView;

      // Order matters for error reporting: the first absent id in this sequence is the one named.
      // For example, ll_registration is reported ahead of privacy_policy_tv.
      id = R.id.companyIntroduction;
      TextView companyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (companyIntroduction == null) {
        break missingId;
      }

      id = R.id.currentVersion;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_registration;
      LinearLayout llRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llRegistration == null) {
        break missingId;
      }

      id = R.id.policy_enter_llyt;
      LinearLayout policyEnterLlyt = ViewBindings.findChildViewById(rootView, id);
      if (policyEnterLlyt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.services_agreement_tv;
      TextView servicesAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesAgreementTv == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.updateCheck;
      TextView updateCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateCheck == null) {
        break missingId;
      }

      // Only reached when all nine children were found. The root is passed both as the binding
      // root and as aboutUsRlyt.
      return new ActivityAboutAsDppBinding((LinearLayout) rootView, aboutUsRlyt, companyIntroduction,
          currentVersion, ivLogo, llRegistration, policyEnterLlyt, privacyPolicyTv,
          servicesAgreementTv, tvRegistration, updateCheck);
    }
    // Maps the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
