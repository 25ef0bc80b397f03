/*
 * Wraps the activity_about_as_h layout so callers get each required view through a typed field.
 * The LinearLayout root is cast once and also stored as aboutUsRlyt. After that, bind searches for
 * eight children in a fixed order. It constructs the binding only when none is missing. Otherwise
 * it throws with the first missing id's resource name.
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

public final class ActivityAboutAsHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is identical to what getRoot() returns.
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
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView servicesAgreementTv;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView updateCheck;

  private ActivityAboutAsHBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsRlyt, @NonNull TextView companyIntroduction,
      @NonNull TextView currentVersion, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRegistration, @NonNull TextView privacyPolicyTv,
      @NonNull TextView servicesAgreementTv, @NonNull TextView tvRegistration,
      @NonNull TextView updateCheck) {
    this.rootView = rootView;
    this.aboutUsRlyt = aboutUsRlyt;
    this.companyIntroduction = companyIntroduction;
    this.currentVersion = currentVersion;
    this.ivLogo = ivLogo;
    this.llRegistration = llRegistration;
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
  public static ActivityAboutAsHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAsHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent only applies its layout params. Attaching is done explicitly
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_as_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAsHBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      // Cast before any lookup. A root of another type throws ClassCastException before any child
      // is checked.
      LinearLayout aboutUsRlyt = (LinearLayout) rootView;

      // The first absent view in this order is the one reported. With both currentVersion and
      // tv_registration missing, currentVersion is named.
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

      // Runs only after all eight lookups succeed. The root fills both the root slot and
      // aboutUsRlyt.
      return new ActivityAboutAsHBinding((LinearLayout) rootView, aboutUsRlyt, companyIntroduction,
          currentVersion, ivLogo, llRegistration, privacyPolicyTv, servicesAgreementTv,
          tvRegistration, updateCheck);
    }
    // Gives the exception a resource name rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
