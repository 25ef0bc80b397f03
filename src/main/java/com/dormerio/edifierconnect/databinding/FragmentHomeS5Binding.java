/*
 * Wraps the fragment_home_s5 layout, rooted in a ConstraintLayout, in a holder of thirteen
 * required child views. The inflate overloads only create the tree and optionally add it to a
 * parent. bind does the lookups one by one, breaks out of its labeled block at the first view it
 * cannot find, and throws with that view's resource name, so a holder is built only when every
 * child exists. The fields are final and public and are read directly by callers.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentHomeS5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batTv;

  /**
   * Guideline is a positioning helper of ConstraintLayout, yet it is bound as a required child
   * here, so removing either guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView icyEarmuffsTv;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBatteryStatus;

  @NonNull
  public final TextView leatherEarmuffsTv;

  @NonNull
  public final LinearLayout llBat;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final RelativeLayout reHelpMusic;

  @NonNull
  public final ImageView s3IconIv;

  @NonNull
  public final ImageView warmTipIv;

  /**
   * Reached only from bind, after all thirteen lookups returned non-null views.
   */
  private FragmentHomeS5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView batTv,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull TextView icyEarmuffsTv, @NonNull ImageView imgHiResLogo, @NonNull ImageView iv,
      @NonNull ImageView ivBatteryStatus, @NonNull TextView leatherEarmuffsTv,
      @NonNull LinearLayout llBat, @NonNull ImageView qcmLogoIv, @NonNull RelativeLayout reHelpMusic,
      @NonNull ImageView s3IconIv, @NonNull ImageView warmTipIv) {
    this.rootView = rootView;
    this.batTv = batTv;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.icyEarmuffsTv = icyEarmuffsTv;
    this.imgHiResLogo = imgHiResLogo;
    this.iv = iv;
    this.ivBatteryStatus = ivBatteryStatus;
    this.leatherEarmuffsTv = leatherEarmuffsTv;
    this.llBat = llBat;
    this.qcmLogoIv = qcmLogoIv;
    this.reHelpMusic = reHelpMusic;
    this.s3IconIv = s3IconIv;
    this.warmTipIv = warmTipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeS5Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is unattached and the XML root's layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation so that bind gets the ConstraintLayout
    // root; passing true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_home_s5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeS5Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Order matters only for reporting: for example, with both guideline16 and ll_bat missing, the
    // break after the third lookup means the message names guideline16.
    missingId: {
      id = R.id.batTv;
      TextView batTv = ViewBindings.findChildViewById(rootView, id);
      if (batTv == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.icyEarmuffsTv;
      TextView icyEarmuffsTv = ViewBindings.findChildViewById(rootView, id);
      if (icyEarmuffsTv == null) {
        break missingId;
      }

      id = R.id.imgHiResLogo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.leatherEarmuffsTv;
      TextView leatherEarmuffsTv = ViewBindings.findChildViewById(rootView, id);
      if (leatherEarmuffsTv == null) {
        break missingId;
      }

      // The resource ID is ll_bat while the field is llBat; an error message shows ll_bat.
      id = R.id.ll_bat;
      LinearLayout llBat = ViewBindings.findChildViewById(rootView, id);
      if (llBat == null) {
        break missingId;
      }

      id = R.id.qcmLogoIv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.reHelpMusic;
      RelativeLayout reHelpMusic = ViewBindings.findChildViewById(rootView, id);
      if (reHelpMusic == null) {
        break missingId;
      }

      id = R.id.s3IconIv;
      ImageView s3IconIv = ViewBindings.findChildViewById(rootView, id);
      if (s3IconIv == null) {
        break missingId;
      }

      // warm_tip_iv is the resource name reported if this lookup fails; the field is warmTipIv.
      id = R.id.warm_tip_iv;
      ImageView warmTipIv = ViewBindings.findChildViewById(rootView, id);
      if (warmTipIv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type; another root type
      // throws ClassCastException here.
      return new FragmentHomeS5Binding((ConstraintLayout) rootView, batTv, guideline15, guideline16,
          icyEarmuffsTv, imgHiResLogo, iv, ivBatteryStatus, leatherEarmuffsTv, llBat, qcmLogoIv,
          reHelpMusic, s3IconIv, warmTipIv);
    }
    // Converts the stored int ID to its package:type/entry name; Resources.NotFoundException is
    // thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
