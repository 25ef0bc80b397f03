/*
 * Gives typed access to five views of the fragment_light_switch layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that resource and pass the root to bind. bind
 * resolves each child id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentLightSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final LinearLayout boxLlyt;

  /**
   * Exposed just as it is found. This class sets no adapter or layout manager, so the caller must
   * configure it before it can show items.
   */
  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final ImageView qcmLogoIv;

  private FragmentLightSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxIv, @NonNull LinearLayout boxLlyt, @NonNull RecyclerView colorRv,
      @NonNull TextView colorTv, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.boxIv = boxIv;
    this.boxLlyt = boxLlyt;
    this.colorRv = colorRv;
    this.colorTv = colorTv;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. addView below attaches the view only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_light_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both box_iv and color_tv are absent, the
      // message names box_iv, because the later lookups never run.
      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.box_llyt;
      LinearLayout boxLlyt = ViewBindings.findChildViewById(rootView, id);
      if (boxLlyt == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentLightSwitchBinding((ConstraintLayout) rootView, boxIv, boxLlyt, colorRv,
          colorTv, qcmLogoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
