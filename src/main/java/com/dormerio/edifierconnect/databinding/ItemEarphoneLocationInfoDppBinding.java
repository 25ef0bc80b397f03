/*
 * Binds the item_earphone_location_info_dpp layout: a LinearLayout root with a product image, a
 * divider View and text views for date, location, mac and name. Creation always ends in bind,
 * reached from either inflate overload or called on an existing tree; it resolves the six IDs in a
 * fixed order and returns a binding only when none is missing. The fields are final and set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemEarphoneLocationInfoDppBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; all six public fields are views found below this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView productIv;

  private ItemEarphoneLocationInfoDppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull View lineView, @NonNull TextView locationTv,
      @NonNull TextView macTv, @NonNull TextView nameTv, @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.locationTv = locationTv;
    this.macTv = macTv;
    this.nameTv = nameTv;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarphoneLocationInfoDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, so no layout params are derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarphoneLocationInfoDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_earphone_location_info_dpp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarphoneLocationInfoDppBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Final check; if product_iv is the only missing child, the five earlier lookups have
      // already run and the exception names product_iv.
      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      return new ItemEarphoneLocationInfoDppBinding((LinearLayout) rootView, dateTv, lineView,
          locationTv, macTv, nameTv, productIv);
    }
    // id is read here only after a break, so it always holds an ID whose lookup returned null;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
