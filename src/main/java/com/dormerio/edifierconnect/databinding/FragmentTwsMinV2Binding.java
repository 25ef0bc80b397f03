/*
 * Inflates or adopts the fragment_tws_min_v2 layout, whose root is a LinearLayout, and exposes ten
 * of its descendant views through final fields. Inflation always goes through bind, which finds
 * each ID in order. bind builds the instance through the private constructor only when every view
 * is present, and otherwise throws with the first missing ID's name.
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

public final class FragmentTwsMinV2Binding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it, and no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxBatIv;

  @NonNull
  public final TextView boxBatTv;

  @NonNull
  public final ImageView boxStatusIv;

  @NonNull
  public final ImageView leftBatIv;

  @NonNull
  public final TextView leftBatTv;

  @NonNull
  public final ImageView leftStatusIv;

  @NonNull
  public final ImageView productImageIv;

  @NonNull
  public final ImageView rightBatIv;

  @NonNull
  public final TextView rightBatTv;

  @NonNull
  public final ImageView rightStatusIv;

  /**
   * Private; reached only from bind, after every argument has passed its null check.
   */
  private FragmentTwsMinV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView boxBatIv,
      @NonNull TextView boxBatTv, @NonNull ImageView boxStatusIv, @NonNull ImageView leftBatIv,
      @NonNull TextView leftBatTv, @NonNull ImageView leftStatusIv,
      @NonNull ImageView productImageIv, @NonNull ImageView rightBatIv,
      @NonNull TextView rightBatTv, @NonNull ImageView rightStatusIv) {
    this.rootView = rootView;
    this.boxBatIv = boxBatIv;
    this.boxBatTv = boxBatTv;
    this.boxStatusIv = boxStatusIv;
    this.leftBatIv = leftBatIv;
    this.leftBatTv = leftBatTv;
    this.leftStatusIv = leftStatusIv;
    this.productImageIv = productImageIv;
    this.rightBatIv = rightBatIv;
    this.rightBatTv = rightBatTv;
    this.rightStatusIv = rightStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwsMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent,
    // which keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.fragment_tws_min_v2, parent, false);
    // parent must be non-null when this is true; the root is attached before bind runs, so a
    // failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the two RelativeLayout bindings, this one needs a LinearLayout root; any other root
   * type fails the cast below even when every ID is present.
   */
  @NonNull
  public static FragmentTwsMinV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.box_bat_iv;
      ImageView boxBatIv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatIv == null) {
        break missingId;
      }

      id = R.id.box_bat_tv;
      TextView boxBatTv = ViewBindings.findChildViewById(rootView, id);
      if (boxBatTv == null) {
        break missingId;
      }

      id = R.id.box_status_iv;
      ImageView boxStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusIv == null) {
        break missingId;
      }

      // If left_bat_iv is missing, id holds R.id.left_bat_iv at the break, and the six later
      // lookups are skipped.
      id = R.id.left_bat_iv;
      ImageView leftBatIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatIv == null) {
        break missingId;
      }

      id = R.id.left_bat_tv;
      TextView leftBatTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTv == null) {
        break missingId;
      }

      id = R.id.left_status_iv;
      ImageView leftStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (leftStatusIv == null) {
        break missingId;
      }

      id = R.id.product_image_iv;
      ImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.right_bat_iv;
      ImageView rightBatIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatIv == null) {
        break missingId;
      }

      id = R.id.right_bat_tv;
      TextView rightBatTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTv == null) {
        break missingId;
      }

      id = R.id.right_status_iv;
      ImageView rightStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusIv == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point.
      return new FragmentTwsMinV2Binding((LinearLayout) rootView, boxBatIv, boxBatTv, boxStatusIv,
          leftBatIv, leftBatTv, leftStatusIv, productImageIv, rightBatIv, rightBatTv,
          rightStatusIv);
    }
    // getResourceName converts the failing ID into its full resource name for the message; a
    // missing view always ends in an exception, never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
