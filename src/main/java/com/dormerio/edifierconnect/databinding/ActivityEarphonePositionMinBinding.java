/*
 * Inflates one FrameLayout-rooted layout and keeps typed references to nine of its views. Both
 * inflate overloads end in bind, which finds each required view by id in a fixed order. It then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. An instance exists only after every lookup succeeds, so every public field of a
 * returned binding is non-null.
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

public final class ActivityEarphonePositionMinBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; private and reachable only through getRoot.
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
   * Private so bind is the only way to get an instance, which means each argument has already been
   * found and checked against null.
   */
  private ActivityEarphonePositionMinBinding(@NonNull FrameLayout rootView,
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
   * Overload with no parent: the root's layout parameters have nothing to resolve against, and the
   * view is returned detached.
   */
  @NonNull
  public static ActivityEarphonePositionMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is attached
    // afterwards with addView, so parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_earphone_position_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first miss. For example, if device_img,
   * locate_iv and location_info_llyt exist but location_tv does not, id still holds
   * R.id.location_tv when the block is left. The exception then names location_tv, and the five
   * later ids are never checked.
   */
  @NonNull
  public static ActivityEarphonePositionMinBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityEarphonePositionMinBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
