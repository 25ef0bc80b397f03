/*
 * Connects the activity_product_detail_dpp layout to eight public final fields: text views, an
 * image, two RecyclerViews and a RelativeLayout, all under a NestedScrollView root. Both inflate
 * overloads funnel into bind. bind resolves the ids one after another and constructs the binding
 * only if none is absent. Otherwise it reports the first absent id as a NullPointerException, so a
 * returned binding never holds a null view. getRoot returns the NestedScrollView for display.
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

public final class ActivityProductDetailDppBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts its argument to NestedScrollView, so the layout's outermost
   * element must be that class.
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
   * Private, so bind, having checked each view for null, is the sole creator.
   */
  private ActivityProductDetailDppBinding(@NonNull NestedScrollView rootView,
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
   * Inflates with no parent and attaches nothing, so the caller must insert getRoot() into the
   * hierarchy.
   */
  @NonNull
  public static ActivityProductDetailDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false generates LayoutParams for the root from
    // the parent and still returns the root itself. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_product_detail_dpp, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailDppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buy_now_tv;
      // Searches the children under rootView, not rootView itself. Because the checks run in
      // sequence, the earliest listed absent id is the one reported.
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

      // Reached only once all eight lookups succeed. A rootView that is not a NestedScrollView
      // throws ClassCastException here.
      return new ActivityProductDetailDppBinding((NestedScrollView) rootView, buyNowTv, depictTv,
          infoRv, manualEntranceRlyt, manulTipTv, nameTv, productIv, recapRv);
    }
    // For example, if recap_rv alone is absent, seven checks pass, id holds R.id.recap_rv, and the
    // message ends with the resource name in package:id/recap_rv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
