/*
 * Inflates one layout whose root is a FrameLayout and holds typed references to nine views within
 * it. Either inflate overload inflates the layout and hands the root to bind. bind resolves every
 * required view by id, one after another, and builds the instance through the private constructor
 * only when all are found. Otherwise it throws with the name of the first missing id, so a
 * returned binding never has a null field.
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

public final class ActivityEarphonePositionMinV2Binding implements ViewBinding {
  /**
   * Root view of the hierarchy, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView locateIv;

  @NonNull
  public final LinearLayout locationInfoLlyt;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final ImageView naviIv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this constructor, so every view passed in has already been looked up and found
   * non-null.
   */
  private ActivityEarphonePositionMinV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView deviceImg, @NonNull ImageView locateIv,
      @NonNull LinearLayout locationInfoLlyt, @NonNull TextView locationTv,
      @NonNull TextView macTv, @NonNull ImageView naviIv, @NonNull TextView noDataTv,
      @NonNull TextView productNameTv, @NonNull TextView timeTv) {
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

  /**
   * Inflates with a null parent and no attachment, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityEarphonePositionMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching is done by addView when attachToParent is
    // true, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_earphone_position_min_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view. For example, if the first
   * four views are found but mac_tv is not, id still equals R.id.mac_tv at the break. The message
   * then names mac_tv, and navi_iv, no_data_tv, product_name_tv and time_tv are never searched.
   */
  @NonNull
  public static ActivityEarphonePositionMinV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // Casting requires the inflated root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new ActivityEarphonePositionMinV2Binding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Reached only through a break; getResourceName maps the int id to a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
