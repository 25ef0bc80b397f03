/*
 * Gives typed access to the views of the activity_earphone_position_gx layout, whose root is a
 * FrameLayout. The inflate methods create the view tree and pass it to bind, which also accepts a
 * root inflated elsewhere. bind searches for nine required children in a fixed order and either
 * returns an instance with all fields set or throws for the first view it cannot find.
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
public final class ActivityEarphonePositionGxBinding implements ViewBinding {
  
  /**
   * Root FrameLayout the children were found under; getRoot returns it.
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
   * Private, so only bind builds instances, after every view passed its null check.
   */
  private ActivityEarphonePositionGxBinding(FrameLayout rootView, ImageView deviceImg,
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
  public static ActivityEarphonePositionGxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root is returned and the parent only shapes
    // its layout params; attaching, if requested, is done next.
    View root = inflater.inflate(R.layout.activity_earphone_position_gx, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarphonePositionGxBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view; e.g. a
    // missing device_img sets id to R.id.device_img and no other view is checked.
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

      // Only runs after all nine lookups succeed; the FrameLayout cast throws ClassCastException
      // if the root is another type.
      return new ActivityEarphonePositionGxBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Converts the id to its name for the message, e.g. "com.dormerio.edifierconnect:id/navi_iv"
    // when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
