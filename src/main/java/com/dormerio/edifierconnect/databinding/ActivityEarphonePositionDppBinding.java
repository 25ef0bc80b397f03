/*
 * Gives typed access to the views of the activity_earphone_position_dpp layout, rooted in a
 * FrameLayout. Either inflate method builds the view tree and finishes with bind, or bind is
 * called directly on a root inflated elsewhere. bind finds nine required children in a fixed order
 * and returns an instance only when all exist, otherwise it throws for the first missing one.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding implementation.
 */
public final class ActivityEarphonePositionDppBinding implements ViewBinding {
  
  /**
   * Root FrameLayout of the bound layout, handed out by getRoot.
   */
  private final FrameLayout rootView;
  
  public final ImageView deviceImg;
  
  public final ImageView locateIv;
  
  public final LinearLayout locationInfoLlyt;
  
  public final TextView locationTv;
  
  public final TextView macTv;
  
  public final ImageView naviIv;
  
  public final TextView noDataTv;
  
  public final TextView productNameTv;
  
  public final TextView timeTv;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityEarphonePositionDppBinding(FrameLayout rootView, ImageView deviceImg,
      ImageView locateIv, LinearLayout locationInfoLlyt, TextView locationTv, TextView macTv,
      ImageView naviIv, TextView noDataTv, TextView productNameTv, TextView timeTv) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.locateIv = locateIv;
    this.locationInfoLlyt = locationInfoLlyt;
    this.locationTv = locationTv;
    this.macTv = macTv;
    this.naviIv = naviIv;
    this.noDataTv = noDataTv;
    this.productNameTv = productNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarphonePositionDppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and the parent only shapes its
    // layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_earphone_position_dpp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarphonePositionDppBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the absent view; e.g. if
    // no_data_tv is missing, id is R.id.no_data_tv and product_name_tv and time_tv are never
    // searched.
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.locate_iv;
      ImageView locateIv = ViewBindings.findChildViewById(rootView, id);
      if (locateIv == null) {
        break missingId;
      }

      id = R.id.location_info_llyt;
      LinearLayout locationInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoLlyt == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.mac_tv;
      TextView macTv = ViewBindings.findChildViewById(rootView, id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.navi_iv;
      ImageView naviIv = ViewBindings.findChildViewById(rootView, id);
      if (naviIv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ActivityEarphonePositionDppBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Maps the id to its name for the message, e.g. "com.dormerio.edifierconnect:id/time_tv" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
