/*
 * Holds the views of the item_device layout: a RelativeLayout root, a product image and a product
 * name label. Inflation runs through bind, which reuses the root as clickLL, finds the image and
 * label by ID, and throws NullPointerException naming the first one it cannot find.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is not looked up, so it is present whenever bind succeeds.
   */
  @NonNull
  public final RelativeLayout clickLL;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  private ItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clickLL,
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
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept detached here so the returned view is the item itself, not the
    // parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    @NonNull RelativeLayout clickLL = (RelativeLayout) rootView;

    int id;
    missingId:
    {
      // The search covers the root's descendants only; if productImg is missing the exception
      // names it and productName is never checked.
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

      // Both casts of rootView to RelativeLayout, here and for clickLL above, assume the layout's
      // root type; the clickLL cast runs first, before any lookup.
      return new ItemDeviceBinding((RelativeLayout) rootView, clickLL, productImg, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
