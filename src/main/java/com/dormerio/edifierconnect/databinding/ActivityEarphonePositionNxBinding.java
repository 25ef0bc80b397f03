/*
 * Inflates one layout with a FrameLayout root and holds typed references to seven of its views.
 * Both inflate overloads pass the inflated root to bind. bind finds each view by id in order and
 * constructs the binding only when all seven are present. Otherwise it throws, naming the first
 * missing id, so each field of a returned binding is non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityEarphonePositionNxBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, private and exposed only via getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView locateIv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final ImageView naviIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private so that bind alone creates instances, after every argument has been found non-null.
   */
  private ActivityEarphonePositionNxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deviceImg, @NonNull ImageView locateIv, @NonNull TextView locationTv,
      @NonNull TextView macTv, @NonNull ImageView naviIv, @NonNull TextView productNameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.locateIv = locateIv;
    this.locationTv = locationTv;
    this.macTv = macTv;
    this.naviIv = naviIv;
    this.productNameTv = productNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters have no container
   * to resolve against.
   */
  @NonNull
  public static ActivityEarphonePositionNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarphonePositionNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when attachToParent is true, which requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_earphone_position_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view that cannot be found, in declaration order. For example, with
   * device_img, locate_iv and location_tv present but mac_tv absent, id is R.id.mac_tv at the
   * break. The exception names mac_tv, and the three later ids are skipped.
   */
  @NonNull
  public static ActivityEarphonePositionNxBinding bind(@NonNull View rootView) {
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

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityEarphonePositionNxBinding((FrameLayout) rootView, deviceImg, locateIv,
          locationTv, macTv, naviIv, productNameTv, timeTv);
    }
    // Reached only through a break; getResourceName gives a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
