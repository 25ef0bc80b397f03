/*
 * Gives typed access to the activity_series_s3000 layout: a RelativeLayout root plus six child
 * views that are held as final, non-null public fields. The inflate overloads create the tree from
 * the layout resource and hand it to bind. bind resolves each id in turn and builds the object
 * through the private constructor, or throws as soon as one id is absent. bind can also be used on
 * a tree that was inflated elsewhere, as long as its root is a RelativeLayout.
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

public final class ActivitySeriesS3000Binding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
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

    private ActivitySeriesS3000Binding(@NonNull RelativeLayout rootView, @NonNull ImageView connectedIv,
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
    public static ActivitySeriesS3000Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesS3000Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here means inflate hands back the layout's root rather than parent, while
        // parent still supplies layout params. Attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_series_s3000, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesS3000Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Only a full run through all six lookups reaches the return inside this block. A break
        // jumps past it to the throw, and id names the view that was not found.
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

            // This cast requires the root to be a RelativeLayout; any other root type fails here
            // with ClassCastException.
            return new ActivitySeriesS3000Binding((RelativeLayout) rootView, connectedIv, connectingPbr, ivBack,
                    ivCover, rcView, tvTitle);
        }
        // Example: if the first four ids resolve but rc_view does not, id is R.id.rc_view when the
        // break runs, so the message names rc_view's full resource name and tv_title is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
