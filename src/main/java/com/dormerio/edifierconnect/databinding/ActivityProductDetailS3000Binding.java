/*
 * Provides typed handles to the views of the activity_product_detail_s3000 layout, which is rooted
 * at a NestedScrollView. The inflate overloads create the tree and forward its root to bind. bind
 * locates eight required children by id in a fixed sequence and throws as soon as one is missing.
 * The private constructor is used only by bind after all lookups pass, so each final field of a
 * returned binding refers to a real view in that tree.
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

public final class ActivityProductDetailS3000Binding implements ViewBinding {
   /**
    * Holds the root, cast from bind's argument, so the layout's outer view must be a
    * NestedScrollView or bind throws ClassCastException.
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

   private ActivityProductDetailS3000Binding(
      @NonNull NestedScrollView rootView, @NonNull TextView buyNowTv, @NonNull TextView depictTv, @NonNull RecyclerView infoRv, @NonNull RelativeLayout manualEntranceRlyt, @NonNull TextView manulTipTv, @NonNull TextView nameTv, @NonNull ImageView productIv, @NonNull RecyclerView recapRv
   ) {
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

   /**
    * Returns that root with its concrete type rather than the View declared by ViewBinding.
    */
   @NonNull
   public NestedScrollView getRoot() {
      return this.rootView;
   }

   /**
    * Same as the three-argument overload with a null parent and no attaching.
    */
   @NonNull
   public static ActivityProductDetailS3000Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null whenever attachToParent is true, because addView is called on it.
    */
   @NonNull
   public static ActivityProductDetailS3000Binding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the layout root instead of parent, which is what
      // bind requires. parent still shapes the root's layout params.
      View root = inflater.inflate(R.layout.activity_product_detail_s3000, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Gives up at the first absent view. For example, if manul_tip_tv is missing while the four
    * earlier views exist, id holds R.id.manul_tip_tv after the break and the message names it.
    */
   @NonNull
   public static ActivityProductDetailS3000Binding bind(@NonNull View rootView) {
      // The first missing view breaks out with its id, which names it in the error.
      int id;
      missingId: {
         id = R.id.buy_now_tv;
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

         // Reached only when every lookup found its view. rootView must be a NestedScrollView for
         // this cast.
         return new ActivityProductDetailS3000Binding((NestedScrollView) rootView, buyNowTv, depictTv,
            infoRv, manualEntranceRlyt, manulTipTv, nameTv, productIv, recapRv);
      }

      // Looks up the "package:id/entry" name of the id that triggered the break, so the exception
      // identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
