/*
 * Exposes the views of an about-screen layout rooted in a LinearLayout as final fields. The
 * inflate methods build the tree from the layout resource and hand it to bind, which can also wrap
 * an existing tree. bind requires eight children, looked up by id in a fixed order, and throws
 * with the first missing one instead of returning a partly filled object.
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

public final class ActivityAboutNxBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same view object as aboutUsRlyt.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView updateCheck;

  /**
   * Takes ten views but only nine distinct objects, since bind passes the root for both rootView
   * and aboutUsRlyt.
   */
  private ActivityAboutNxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsRlyt, @NonNull TextView companyIntroduction,
      @NonNull TextView currentVersion, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRegistration, @NonNull LinearLayout policyEnterLlyt,
      @NonNull TextView privacyPolicyTv, @NonNull TextView servicesAgreementTv,
      @NonNull TextView updateCheck) {
    this.rootView = rootView;
    this.aboutUsRlyt = aboutUsRlyt;
    this.companyIntroduction = companyIntroduction;
    this.currentVersion = currentVersion;
    this.ivLogo = ivLogo;
    this.llRegistration = llRegistration;
    this.policyEnterLlyt = policyEnterLlyt;
    this.privacyPolicyTv = privacyPolicyTv;
    this.servicesAgreementTv = servicesAgreementTv;
    this.updateCheck = updateCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityAboutNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, and a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_about_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutNxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; a break out of this block keeps that id so the code after it
    // can name the missing view.
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout aboutUsRlyt = (LinearLayout) rootView;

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

      // Final lookup. When several views are absent, only the first in this order is reported.
      id = R.id.updateCheck;
      TextView updateCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateCheck == null) {
        break missingId;
      }

      return new ActivityAboutNxBinding((LinearLayout) rootView, aboutUsRlyt, companyIntroduction,
          currentVersion, ivLogo, llRegistration, policyEnterLlyt, privacyPolicyTv,
          servicesAgreementTv, updateCheck);
    }
    // The id becomes its full resource name so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
