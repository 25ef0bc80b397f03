/*
 * Binds the activity_product_neobuds_s layout, rooted at a RelativeLayout, to four typed view
 * fields. inflate builds the tree and hands its root to bind, which resolves iv_back, ivCover,
 * rc_view and tv_title in that order and constructs the binding only when all four exist.
 * Otherwise it throws NullPointerException with the missing view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/** Provides access to each of {@code iv_back}, {@code ivCover}, {@code rc_view}, {@code tv_title}.*/
public final class ActivityProductNeobudsSBinding implements ViewBinding {

    public final  ImageView ivBack;

    public final  ImageView ivCover;

    public final  RecyclerView rcView;

    public final TextView tvTitle;

    /** The root view */

    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only creator and passes in only views it has already checked for
     * null.
     */
    private ActivityProductNeobudsSBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView ivBack, @NonNull ImageView ivCover,
                                            @NonNull RecyclerView rcView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.rcView = rcView;
        this.tvTitle = tvTitle;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */

    @NonNull
    public static ActivityProductNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */

    @NonNull
    public static ActivityProductNeobudsSBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_product_neobuds_s, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */

    @NonNull
    public static ActivityProductNeobudsSBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the code after this block, and id then still names that view.
        missingId: {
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

            // The cast fails with ClassCastException unless the root passed to bind is a
            // RelativeLayout.
            return new ActivityProductNeobudsSBinding((RelativeLayout) rootView, ivBack, ivCover,
                    rcView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
