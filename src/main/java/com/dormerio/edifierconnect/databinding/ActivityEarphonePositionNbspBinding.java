/*
 * Inflates one FrameLayout-rooted layout and exposes nine of its views as typed, non-null fields.
 * The two inflate overloads both pass the inflated root to bind. bind searches for each view by id
 * in a fixed sequence and constructs the binding only after all nine are found. Any missing view
 * ends the search with a NullPointerException that names its id, so callers never see a partly
 * filled binding.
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

public final class ActivityEarphonePositionNbspBinding implements ViewBinding {
  /**
   * Root of the inflated view tree, private and returned by getRoot.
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
   * Private so that instances come only from bind, after each view has been found and checked for
   * null.
   */
  private ActivityEarphonePositionNbspBinding(@NonNull FrameLayout rootView,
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
   * Parentless overload: no container is available to resolve the root's layout parameters, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static ActivityEarphonePositionNbspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionNbspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added afterwards with
    // addView, so parent must not be null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_earphone_position_nbsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in declaration order and gives up at the first miss. For example, if all views up to
   * navi_iv are present but no_data_tv is absent, id holds R.id.no_data_tv at the break. The
   * exception names no_data_tv, and product_name_tv and time_tv are never looked up.
   */
  @NonNull
  public static ActivityEarphonePositionNbspBinding bind(@NonNull View rootView) {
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

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityEarphonePositionNbspBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationInfoLlyt, locationTv, macTv, naviIv, noDataTv, productNameTv, timeTv);
    }
    // Only reached by breaking out of the block; getResourceName converts the last attempted id
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
