/*
 * Gives typed, non-null references to the six children of the item_earphone_location_info layout:
 * an image, a divider view and four text labels. Callers obtain an instance through one of two
 * inflate methods or through bind on an already inflated tree; inflate only creates the tree and
 * defers to bind. bind looks up date_tv, line_view, location_tv, mac_tv, name_tv and product_iv in
 * that order and builds the binding only when all six exist.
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

public final class ItemEarphoneLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as plain View, so bind accepts any view class under the line_view ID without casting to
   * a narrower type.
   */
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

  /**
   * Private: the only caller is bind, which passes children it has already checked for null.
   */
  private ItemEarphoneLocationInfoBinding(@NonNull LinearLayout rootView,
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
  public static ItemEarphoneLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarphoneLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attachToParent false here keeps the inflater
    // from adding the view, so the call returns the item root.
    View root = inflater.inflate(R.layout.item_earphone_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarphoneLocationInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // Reached only if date_tv exists; from this point a failure reports line_view or a later ID.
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

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      return new ItemEarphoneLocationInfoBinding((LinearLayout) rootView, dateTv, lineView,
          locationTv, macTv, nameTv, productIv);
    }
    // Example: with the first four children present and name_tv missing, id is R.id.name_tv,
    // product_iv is never searched, and the message names name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
