/*
 * Gives typed access to the views of the activity_earphone_position_com layout, whose root is a
 * FrameLayout. The inflate methods create the view tree and pass it to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up nine required children in a fixed order and
 * either returns an instance with every field set or throws for the first one missing.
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
public final class ActivityEarphonePositionComBinding implements ViewBinding {
  
  /**
   * Root FrameLayout the children were found under, returned by getRoot.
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
   * Private, so every instance comes from bind after its null checks.
   */
  private ActivityEarphonePositionComBinding(FrameLayout rootView, ImageView deviceImg,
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
  public static ActivityEarphonePositionComBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the inflated root and the parent only
    // shapes its layout params; attaching follows when requested.
    View root = inflater.inflate(R.layout.activity_earphone_position_com, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarphonePositionComBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break leave it naming the absent view; e.g. with
    // locate_iv missing, id is R.id.locate_iv and the seven later lookups are skipped.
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

      // Runs only after all nine views were found; the root is cast only here, so a
      // non-FrameLayout root throws ClassCastException after the lookups pass.
      return new ActivityEarphonePositionComBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Converts the id to its name for the message, e.g. "com.dormerio.edifierconnect:id/mac_tv"
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
