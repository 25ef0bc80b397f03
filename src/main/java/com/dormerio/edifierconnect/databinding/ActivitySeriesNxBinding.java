/*
 * Wraps the activity_series_nx layout so that its root RelativeLayout and six child views can be
 * reached as typed, non-null fields instead of through repeated id lookups. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind looks up each child by id
 * in a fixed order and uses the private constructor only when all six are found. bind also works
 * on a tree that already exists, and because every field is final, a binding keeps pointing at the
 * views it was built from.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySeriesNxBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the View that ViewBinding requires
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView connectedIv;

    @NonNull
    public final ProgressBar connectingPbr;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RecyclerView rcView;

    @NonNull
    public final TextView tvTitle;

    private ActivitySeriesNxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView connectedIv,
            @NonNull ProgressBar connectingPbr, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
            @NonNull RecyclerView rcView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.connectedIv = connectedIv;
        this.connectingPbr = connectingPbr;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.rcView = rcView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeriesNxBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached root, so the caller must place getRoot() in
        // the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesNxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that inflate returns the layout's own root and not parent,
        // while parent still lets the inflater build matching layout params. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_series_nx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesNxBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The return at the end of this block runs only when all six lookups succeed. Any break
        // skips it, and id still holds the id of the lookup that failed.
        missingId: {
            id = R.id.connected_iv;
            ImageView connectedIv = ViewBindings.findChildViewById(rootView, id);
            if (connectedIv == null) {
                break missingId;
            }

            id = R.id.connecting_pbr;
            ProgressBar connectingPbr = ViewBindings.findChildViewById(rootView, id);
            if (connectingPbr == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.rc_view;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the root is not a RelativeLayout, this cast throws ClassCastException instead of
            // the missing-view error.
            return new ActivitySeriesNxBinding((RelativeLayout) rootView, connectedIv, connectingPbr, ivBack,
                    ivCover, rcView, tvTitle);
        }
        // Example: if connected_iv is found but connecting_pbr is missing, id stays
        // R.id.connecting_pbr, and the message ends with that id's package:type/entry name. The
        // ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
