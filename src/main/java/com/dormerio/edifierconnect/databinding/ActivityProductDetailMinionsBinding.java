/*
 * Gives typed access to the eight required views of the activity_product_detail_minions layout,
 * which has the same ids, types and NestedScrollView root as the dpp product-detail binding. Calls
 * flow from either inflate overload to bind. bind checks each id in a fixed order and calls the
 * private constructor only when all of them resolve. A failed lookup turns the id it was on into a
 * NullPointerException message, so every field of a returned binding refers to a real view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityProductDetailMinionsBinding implements ViewBinding {
  /**
   * Outermost view. The cast in bind requires the layout's root element to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buyNowTv;

  @NonNull
  public final TextView depictTv;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final RelativeLayout manualEntranceRlyt;

  @NonNull
  public final TextView manulTipTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final RecyclerView recapRv;

  /**
   * Private, so the only instances are the ones bind builds after confirming each view exists.
   */
  private ActivityProductDetailMinionsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buyNowTv, @NonNull TextView depictTv, @NonNull RecyclerView infoRv,
      @NonNull RelativeLayout manualEntranceRlyt, @NonNull TextView manulTipTv,
      @NonNull TextView nameTv, @NonNull ImageView productIv, @NonNull RecyclerView recapRv) {
    this.rootView = rootView;
    this.buyNowTv = buyNowTv;
    this.depictTv = depictTv;
    this.infoRv = infoRv;
    this.manualEntranceRlyt = manualEntranceRlyt;
    this.manulTipTv = manulTipTv;
    this.nameTv = nameTv;
    this.productIv = productIv;
    this.recapRv = recapRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller is responsible for placing
   * getRoot().
   */
  @NonNull
  public static ActivityProductDetailMinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailMinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so the root receives LayoutParams generated from it. attachToRoot is
    // false so the method gets the layout root back, and the optional attach happens through
    // addView.
    View root = inflater.inflate(R.layout.activity_product_detail_minions, parent, false);
    // A null parent combined with attachToParent true is not supported, because addView is called
    // on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailMinionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buy_now_tv;
      // The lookup looks below rootView, never at rootView itself. The fixed order of checks
      // decides which id is named if several are missing.
      TextView buyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTv == null) {
        break missingId;
      }

      id = R.id.depict_tv;
      TextView depictTv = ViewBindings.findChildViewById(rootView, id);
      if (depictTv == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.manual_entrance_rlyt;
      RelativeLayout manualEntranceRlyt = ViewBindings.findChildViewById(rootView, id);
      if (manualEntranceRlyt == null) {
        break missingId;
      }

      id = R.id.manul_tip_tv;
      TextView manulTipTv = ViewBindings.findChildViewById(rootView, id);
      if (manulTipTv == null) {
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

      id = R.id.recap_rv;
      RecyclerView recapRv = ViewBindings.findChildViewById(rootView, id);
      if (recapRv == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The cast throws ClassCastException if rootView
      // is not a NestedScrollView.
      return new ActivityProductDetailMinionsBinding((NestedScrollView) rootView, buyNowTv,
          depictTv, infoRv, manualEntranceRlyt, manulTipTv, nameTv, productIv, recapRv);
    }
    // For example, with both buy_now_tv and name_tv absent, the first check already breaks out, so
    // only buy_now_tv appears in the message, in package:id/buy_now_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
