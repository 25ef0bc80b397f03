/*
 * Turns the item_lhdc_layout_neo layout into a holder of typed view references. Either inflate
 * overload builds the view tree and passes it to bind, which finds checkImg, contentTv and tip_tv
 * below the root and keeps them in final fields along with the RelativeLayout root.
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

public final class ItemLhdcLayoutNeoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkImg;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView tipTv;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * is non-null.
     */
    private ItemLhdcLayoutNeoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
            @NonNull TextView contentTv, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.checkImg = checkImg;
        this.contentTv = contentTv;
        this.tipTv = tipTv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLhdcLayoutNeoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLhdcLayoutNeoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. The parent, if given, only supplies layout params, and the
        // addView below does the attaching, so the item root is returned rather than the parent. A
        // non-null parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_lhdc_layout_neo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLhdcLayoutNeoBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        // The lookups run in the order checkImg, contentTv, tip_tv. A break leaves id holding the
        // first missing view's id, and the later views are not checked.
        missingId: {
            id = R.id.checkImg;
            ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
            if (checkImg == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, even when every child
            // was found.
            return new ItemLhdcLayoutNeoBinding((RelativeLayout) rootView, checkImg, contentTv,
                    tipTv);
        }
        // For example, if only tip_tv is absent, id is R.id.tip_tv and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
