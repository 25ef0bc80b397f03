/*
 * Binds the activity_product_recap_h layout, rooted at a ScrollView, to nine required child views.
 * The single-argument inflate delegates to the three-argument one, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind looks up each id in turn,
 * keeping the current id for error reporting, and builds the instance only after every lookup
 * succeeds. name_tv and product_iv travel through locals named testSwitch and pcIv, and any
 * missing view raises NullPointerException with its resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/** Provides access to each of {@code buy_now_tv}, {@code depict_tv}, {@code info_rv}, {@code manual_entrance_rlyt}, {@code manual_iv}, {@code manul_tip_tv}, {@code name_tv}, {@code product_iv}, {@code recap_rv}.*/
public final class ActivityProductRecapHBinding implements ViewBinding {

    /** The root view */
    @NonNull
    private final ScrollView rootView;

    /** The {@code buy_now_tv}. */
    @NonNull
    public final TextView buyNowTv;

    /** The {@code depict_tv}. */
    @NonNull
    public final TextView depictTv;

    /** The {@code info_rv}. */
    @NonNull
    public final RecyclerView infoRv;

    /** The {@code manual_entrance_rlyt}. */
    @NonNull
    public final RelativeLayout manualEntranceRlyt;

    /** The {@code manual_iv}. */
    @NonNull
    public final ImageView manualIv;

    /** The {@code manul_tip_tv}. */
    @NonNull
    public final TextView manulTipTv;

    /** The {@code name_tv}. */
    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView productIv;

    @NonNull
    public final RecyclerView recapRv;

    /** Creates a new instance of the {@link ActivityProductRecapHBinding}. */
    private ActivityProductRecapHBinding(@NonNull ScrollView rootView, @NonNull TextView buyNowTv,
                                          @NonNull TextView depictTv, @NonNull RecyclerView infoRv,
                                          @NonNull RelativeLayout manualEntranceRlyt, @NonNull ImageView manualIv,
                                          @NonNull TextView manulTipTv, @NonNull TextView nameTv,
                                          @NonNull ImageView productIv, @NonNull RecyclerView recapRv) {
        // Plain field assignment; null checks happen earlier in bind, the only caller.
        this.rootView = rootView;
        this.buyNowTv = buyNowTv;
        this.depictTv = depictTv;
        this.infoRv = infoRv;
        this.manualEntranceRlyt = manualEntranceRlyt;
        this.manualIv = manualIv;
        this.manulTipTv = manulTipTv;
        this.nameTv = nameTv;
        this.productIv = productIv;
        this.recapRv = recapRv;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView root that bind cast and stored.
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */
    @NonNull
    public static ActivityProductRecapHBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach request.
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */
    @NonNull
    public static ActivityProductRecapHBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the return value the layout root rather than
        // parent, which is what bind is given.
        View root = inflater.inflate(R.layout.activity_product_recap_h, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */
    @NonNull
    public static ActivityProductRecapHBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it always matches the view being searched when a break
        // occurs.
        int id;
        // The labeled block lets any failed lookup skip the return and go straight to the throw.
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

            // Checked before manual_iv, so if both are absent the error names
            // manual_entrance_rlyt.
            id = R.id.manual_entrance_rlyt;
            RelativeLayout manualEntranceRlyt = ViewBindings.findChildViewById(rootView, id);
            if (manualEntranceRlyt == null) {
                break missingId;
            }

            id = R.id.manual_iv;
            ImageView manualIv = ViewBindings.findChildViewById(rootView, id);
            if (manualIv == null) {
                break missingId;
            }

            id = R.id.manul_tip_tv;
            TextView manulTipTv = ViewBindings.findChildViewById(rootView, id);
            if (manulTipTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            // The name_tv view, kept under this local name and passed on as nameTv.
            TextView testSwitch = ViewBindings.findChildViewById(rootView, id);
            if (testSwitch == null) {
                break missingId;
            }

            id = R.id.product_iv;
            // The product_iv view, passed on as productIv.
            ImageView pcIv = ViewBindings.findChildViewById(rootView, id);
            if (pcIv == null) {
                break missingId;
            }

            id = R.id.recap_rv;
            RecyclerView recapRv = ViewBindings.findChildViewById(rootView, id);
            if (recapRv == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException for any other root type. testSwitch
            // and pcIv sit in the nameTv and productIv positions.
            return new ActivityProductRecapHBinding((ScrollView) rootView, buyNowTv, depictTv, infoRv,
                    manualEntranceRlyt, manualIv, manulTipTv, testSwitch, pcIv, recapRv);
        }
        // Maps id to its full resource name, for example one ending in id/recap_rv when that view
        // is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
