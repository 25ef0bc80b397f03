/*
 * Binds product_layout, whose RelativeLayout root doubles as the clickLL field, plus an ImageView
 * and a TextView looked up beneath it. Inflation goes through bind as in the other bindings, but
 * only two children are searched because clickLL is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout clickLL;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  private ProductLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clickLL,
      @NonNull ImageView productImg, @NonNull TextView productName) {
    this.rootView = rootView;
    this.clickLL = clickLL;
    this.productImg = productImg;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root with no lookup, so it can never be missing; the cast throws
      // ClassCastException before any search if the root is not a RelativeLayout.
      RelativeLayout clickLL = (RelativeLayout) rootView;

      // If productImg is missing, the break fires with id set here and productName is never
      // searched.
      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clickLL.
      return new ProductLayoutBinding((RelativeLayout) rootView, clickLL, productImg, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
