/*
 * Holds typed references to the views of the activity_product_detail_stax_s3 layout, whose root is
 * a NestedScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up eight required children by id and calls the private constructor only after all are
 * found, so every public field of a returned instance is non-null. If any child is missing, bind
 * throws NullPointerException naming the first missing id rather than returning a partial binding.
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

/** Provides access to each of {@code buy_now_tv}, {@code depict_tv}, {@code info_rv}, {@code manual_entrance_rlyt}, {@code manul_tip_tv}, {@code name_tv}, {@code product_iv}, {@code recap_rv}.*/
public final class ActivityProductDetailStaxS3Binding implements ViewBinding {

    /** The root view */
    private final NestedScrollView rootView;

    /** The {@code buy_now_tv}. */
    public final TextView buyNowTv;

    /** The {@code depict_tv}. */
    public final TextView depictTv;

    /** The {@code info_rv}. */
    public final RecyclerView infoRv;

    /** The {@code manual_entrance_rlyt}. */
    public final RelativeLayout manualEntranceRlyt;

    /** The {@code manul_tip_tv}. */
    public final TextView manulTipTv;

    /** The {@code name_tv}. */
    public final TextView nameTv;

    public final ImageView productIv;

    public final RecyclerView recapRv;

    /** Creates a new instance of the {@link ActivityProductDetailStaxS3Binding}. */
    private ActivityProductDetailStaxS3Binding(@NonNull NestedScrollView rootView,
                                         @NonNull TextView buy_now_tv,
                                         @NonNull TextView depictTv, @NonNull RecyclerView infoRv,
                                         @NonNull RelativeLayout manualEntranceRlyt,
                                         @NonNull TextView manulTipTv, @NonNull TextView nameTv, @NonNull ImageView pcIv,
                                         @NonNull RecyclerView recapRv) {
        this.rootView = rootView;
        // The buy_now_tv parameter lands in buyNowTv. Several parameters share the type TextView,
        // so swapping arguments in the call in bind would still compile but bind the wrong views.
        this.buyNowTv = buy_now_tv;
        this.depictTv = depictTv;
        this.infoRv = infoRv;
        this.manualEntranceRlyt = manualEntranceRlyt;
        this.manulTipTv = manulTipTv;
        this.nameTv = nameTv;
        this.productIv = pcIv;
        this.recapRv = recapRv;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */

    @NonNull
    public static ActivityProductDetailStaxS3Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */

    @NonNull
    public static ActivityProductDetailStaxS3Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout root itself, not the
        // parent; attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.activity_product_detail_stax_s3, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */

    @NonNull
    public static ActivityProductDetailStaxS3Binding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw. Lookups run in the order below, so only the first missing view is reported.
        missingId: {
            id = R.id.buy_now_tv;
            TextView buy_now_tv = ViewBindings.findChildViewById(rootView, id);
            if (buy_now_tv == null) {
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

            ImageView pcIv = ViewBindings.findChildViewById(rootView, id);
            if (pcIv == null) {
                break missingId;
            }

            id = R.id.recap_rv;
            RecyclerView recapRv = ViewBindings.findChildViewById(rootView, id);
            if (recapRv == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root; any other root type throws
            // ClassCastException here even though all lookups succeeded.
            return new ActivityProductDetailStaxS3Binding((NestedScrollView) rootView, buy_now_tv,
                    depictTv, infoRv, manualEntranceRlyt, manulTipTv, nameTv, pcIv, recapRv);
        }
        // For example, if depict_tv is missing, id still holds R.id.depict_tv and the message ends
        // with its full resource name, such as one ending in id/depict_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
