/*
 * Maps the fragment_home_s3 layout onto a holder with a RelativeLayout root and ten required child
 * views. inflate produces the tree and hands it to bind. bind searches for each child by ID in
 * declaration order, leaves the labeled block at the first absent one, and turns that ID into a
 * name for the thrown exception. getRoot returns the layout's top view, which is what a caller
 * attaches or displays.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentHomeS3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView batRv;

  @NonNull
  public final TextView batTv;

  @NonNull
  public final TextView icyEarmuffsTv;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView leatherEarmuffsTv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final RelativeLayout reHelpMusic;

  @NonNull
  public final ImageView s3IconIv;

  @NonNull
  public final ImageView warmTipIv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null.
   */
  private FragmentHomeS3Binding(@NonNull RelativeLayout rootView, @NonNull RecyclerView batRv,
      @NonNull TextView batTv, @NonNull TextView icyEarmuffsTv, @NonNull ImageView imgHiResLogo,
      @NonNull ImageView iv, @NonNull TextView leatherEarmuffsTv, @NonNull ImageView qcmLogoIv,
      @NonNull RelativeLayout reHelpMusic, @NonNull ImageView s3IconIv,
      @NonNull ImageView warmTipIv) {
    this.rootView = rootView;
    this.batRv = batRv;
    this.batTv = batTv;
    this.icyEarmuffsTv = icyEarmuffsTv;
    this.imgHiResLogo = imgHiResLogo;
    this.iv = iv;
    this.leatherEarmuffsTv = leatherEarmuffsTv;
    this.qcmLogoIv = qcmLogoIv;
    this.reHelpMusic = reHelpMusic;
    this.s3IconIv = s3IconIv;
    this.warmTipIv = warmTipIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately from inflation so that root is the layout's top view, which
    // bind requires; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_home_s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeS3Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Ten lookups run in order; with two views missing, say batTv and warm_tip_iv, only batTv is
    // reported, because the break happens at the second lookup and the rest are skipped.
    missingId: {
      id = R.id.batRv;
      RecyclerView batRv = ViewBindings.findChildViewById(rootView, id);
      if (batRv == null) {
        break missingId;
      }

      id = R.id.batTv;
      TextView batTv = ViewBindings.findChildViewById(rootView, id);
      if (batTv == null) {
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

      id = R.id.leatherEarmuffsTv;
      TextView leatherEarmuffsTv = ViewBindings.findChildViewById(rootView, id);
      if (leatherEarmuffsTv == null) {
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

      // Resource name warm_tip_iv differs from the field name warmTipIv; errors report the
      // resource name.
      id = R.id.warm_tip_iv;
      ImageView warmTipIv = ViewBindings.findChildViewById(rootView, id);
      if (warmTipIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentHomeS3Binding((RelativeLayout) rootView, batRv, batTv, icyEarmuffsTv,
          imgHiResLogo, iv, leatherEarmuffsTv, qcmLogoIv, reHelpMusic, s3IconIv, warmTipIv);
    }
    // getResourceName yields a package:type/entry string for the message and throws
    // Resources.NotFoundException if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
