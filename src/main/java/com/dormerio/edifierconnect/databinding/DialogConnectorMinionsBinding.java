/*
 * Binds the views of the dialog_connector_minions layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds sixteen child views by id in a fixed order and calls the private
 * constructor only after all of them are found, so an instance exists only when every view is
 * present. A missing view ends bind with a NullPointerException naming the first absent id. The
 * fields are set once and never reassigned.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;
import com.hacknife.loading.LoadingView;

public final class DialogConnectorMinionsBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind fills it by casting the view it is given to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearShadowCornerView ivConnectState;

    @NonNull
    public final ImageView ivConnected;

    @NonNull
    public final LoadingView ivConnecting;

    /**
     * Typed as LinearLayout, not ImageView, despite the iv prefix, so ImageView methods are not
     * available on it; the same holds for ivManual.
     */
    @NonNull
    public final LinearLayout ivDisconnected;

    @NonNull
    public final ImageView ivJd;

    @NonNull
    public final LinearLayout ivManual;

    @NonNull
    public final ImageView ivProductCover;

    @NonNull
    public final ImageView ivTmail;

    /**
     * Declared as a plain View, so any view class under the mallDivider id satisfies its lookup in
     * bind.
     */
    @NonNull
    public final View mallDivider;

    @NonNull
    public final ImageView nativeShopIv;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDisconnected;

    @NonNull
    public final TextView tvDisconnectedDescription;

    @NonNull
    public final TextView tvName;

    private DialogConnectorMinionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearShadowCornerView ivConnectState, @NonNull ImageView ivConnected,
            @NonNull LoadingView ivConnecting, @NonNull LinearLayout ivDisconnected, @NonNull ImageView ivJd,
            @NonNull LinearLayout ivManual, @NonNull ImageView ivProductCover, @NonNull ImageView ivTmail,
            @NonNull View mallDivider, @NonNull ImageView nativeShopIv, @NonNull TextView tvConnectState,
            @NonNull TextView tvDescription, @NonNull TextView tvDisconnected,
            @NonNull TextView tvDisconnectedDescription, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivConnectState = ivConnectState;
        this.ivConnected = ivConnected;
        this.ivConnecting = ivConnecting;
        this.ivDisconnected = ivDisconnected;
        this.ivJd = ivJd;
        this.ivManual = ivManual;
        this.ivProductCover = ivProductCover;
        this.ivTmail = ivTmail;
        this.mallDivider = mallDivider;
        this.nativeShopIv = nativeShopIv;
        this.tvConnectState = tvConnectState;
        this.tvDescription = tvDescription;
        this.tvDisconnected = tvDisconnected;
        this.tvDisconnectedDescription = tvDisconnectedDescription;
        this.tvName = tvName;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
     * use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater creates no LayoutParams for the root; whoever later
     * adds getRoot() to a container has to supply them.
     */
    @NonNull
    public static DialogConnectorMinionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     * A null parent is accepted only with false.
     */
    @NonNull
    public static DialogConnectorMinionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while still returning the layout's own root. With true, inflate would return
        // parent itself, and bind would receive parent instead of the layout root.
        View root = inflater.inflate(R.layout.dialog_connector_minions, parent, false);
        if (attachToParent) {
            // The root is appended as parent's last child before bind runs, so the lookups happen
            // on the attached tree.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called directly on a tree inflated from this layout by other means. rootView
     * must be a RelativeLayout; otherwise the cast in the return throws ClassCastException after
     * all lookups have succeeded.
     */
    @NonNull
    public static DialogConnectorMinionsBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id kept for the error message.
        int id;
        // A full pass returns from inside this block, so control reaches the throw below only
        // through a break, that is, only when a view is missing.
        missingId: {
            id = R.id.iv_back;
            // ViewBindings.findChildViewById searches below rootView and returns null when nothing
            // matches. Its generic result takes the type of the local, so a view of another class
            // under this id throws ClassCastException here instead of the NullPointerException
            // below.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            // id is set before each lookup, so on a break it always holds the id that was just
            // searched for.
            id = R.id.ivConnectState;
            LinearShadowCornerView ivConnectState = ViewBindings.findChildViewById(rootView, R.id.ivConnectState);
            if (ivConnectState == null) {
                break missingId;
            }

            id = R.id.ivConnected;
            ImageView ivConnected = ViewBindings.findChildViewById(rootView, R.id.ivConnected);
            if (ivConnected == null) {
                break missingId;
            }

            id = R.id.ivConnecting;
            LoadingView ivConnecting = ViewBindings.findChildViewById(rootView, R.id.ivConnecting);
            if (ivConnecting == null) {
                break missingId;
            }

            id = R.id.ivDisconnected;
            LinearLayout ivDisconnected = ViewBindings.findChildViewById(rootView, R.id.ivDisconnected);
            if (ivDisconnected == null) {
                break missingId;
            }

            id = R.id.ivJd;
            ImageView ivJd = ViewBindings.findChildViewById(rootView, R.id.ivJd);
            if (ivJd == null) {
                break missingId;
            }

            id = R.id.ivManual;
            LinearLayout ivManual = ViewBindings.findChildViewById(rootView, R.id.ivManual);
            if (ivManual == null) {
                break missingId;
            }

            id = R.id.iv_product_cover;
            ImageView ivProductCover = ViewBindings.findChildViewById(rootView, R.id.iv_product_cover);
            if (ivProductCover == null) {
                break missingId;
            }

            id = R.id.ivTmail;
            ImageView ivTmail = ViewBindings.findChildViewById(rootView, R.id.ivTmail);
            if (ivTmail == null) {
                break missingId;
            }

            id = R.id.mallDivider;
            View mallDivider = ViewBindings.findChildViewById(rootView, R.id.mallDivider);
            if (mallDivider == null) {
                break missingId;
            }

            id = R.id.native_shop_iv;
            ImageView nativeShopIv = ViewBindings.findChildViewById(rootView, R.id.native_shop_iv);
            if (nativeShopIv == null) {
                break missingId;
            }

            id = R.id.tvConnectState;
            TextView tvConnectState = ViewBindings.findChildViewById(rootView, R.id.tvConnectState);
            if (tvConnectState == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDisconnected;
            TextView tvDisconnected = ViewBindings.findChildViewById(rootView, R.id.tvDisconnected);
            if (tvDisconnected == null) {
                break missingId;
            }

            id = R.id.tvDisconnectedDescription;
            TextView tvDisconnectedDescription = ViewBindings.findChildViewById(rootView,
                    R.id.tvDisconnectedDescription);
            if (tvDisconnectedDescription == null) {
                break missingId;
            }

            // Last required lookup. Removing any of these sixteen ids from the layout makes every
            // bind call fail.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded.
            return new DialogConnectorMinionsBinding((RelativeLayout) rootView, ivBack, ivConnectState, ivConnected,
                    ivConnecting, ivDisconnected, ivJd, ivManual, ivProductCover, ivTmail, mallDivider, nativeShopIv,
                    tvConnectState, tvDescription, tvDisconnected, tvDisconnectedDescription, tvName);
        }
        // getResourceName returns the full name in package:type/entry form. Example: if
        // tvDescription is absent, the first twelve lookups succeed, id holds R.id.tvDescription,
        // the block breaks, and the message ends with :id/tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because later ids are never looked up; a layout
        // missing several views shows them one per failed run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
