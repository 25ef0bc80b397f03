/*
 * Holds typed references to the activity_authenticity_query layout, whose LinearLayout root is
 * also exposed as aboutUsRlyt, plus two image views and two text views found beneath it. The
 * inflate overloads create the tree and delegate to bind. Bind resolves the four children by id
 * and throws when one is absent.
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

public final class ActivityAuthenticityQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from its argument.
   */
  @NonNull
  public final LinearLayout aboutUsRlyt;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSeal;

  @NonNull
  public final TextView tvMacAddr;

  @NonNull
  public final TextView tvProductName;

  private ActivityAuthenticityQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsRlyt, @NonNull ImageView ivProduct, @NonNull ImageView ivSeal,
      @NonNull TextView tvMacAddr, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.aboutUsRlyt = aboutUsRlyt;
    this.ivProduct = ivProduct;
    this.ivSeal = ivSeal;
    this.tvMacAddr = tvMacAddr;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view. With
    // attachToParent true, parent must be non-null for the following addView call.
    View root = inflater.inflate(R.layout.activity_authenticity_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticityQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves id holding the last id tried, and the code after this block reports that
    // id. The first statement does no lookup, so a break can only follow one of the four lookups.
    missingId: {
      // The root itself stands in for aboutUsRlyt, so no lookup is done for it. If the argument is
      // not a LinearLayout, ClassCastException is thrown here before any child is searched.
      LinearLayout aboutUsRlyt = (LinearLayout) rootView;

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_seal;
      ImageView ivSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivSeal == null) {
        break missingId;
      }

      id = R.id.tv_mac_addr;
      TextView tvMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only after all four child lookups returned non-null views.
      return new ActivityAuthenticityQueryBinding((LinearLayout) rootView, aboutUsRlyt, ivProduct,
          ivSeal, tvMacAddr, tvProductName);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
