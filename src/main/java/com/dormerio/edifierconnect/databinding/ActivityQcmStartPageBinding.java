package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/** Provides access to each of {@code bg_iv}, {@code logo_iv}, {@code parent_rlyt}.*/
public final class ActivityQcmStartPageBinding implements ViewBinding {

    /** The root view */
    @NonNull
    private final RelativeLayout rootView;

    /** The {@code bg_iv}. */
    @NonNull
    public final ImageView bgIv;

    /** The {@code logo_iv}. */
    @NonNull
    public final ImageView logoIv;

    /** The {@code parent_rlyt}. */
    @NonNull
    public final RelativeLayout parentRlyt;

    /** Creates a new instance of the {@link ActivityQcmStartPageBinding}. */
    private ActivityQcmStartPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
                                         @NonNull ImageView logoIv, @NonNull RelativeLayout parentRlyt) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.logoIv = logoIv;
        this.parentRlyt = parentRlyt;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */
    @NonNull
    public static ActivityQcmStartPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */
    @NonNull
    public static ActivityQcmStartPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below attaches the view when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_qcm_start_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */
    @NonNull
    public static ActivityQcmStartPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bg_iv is checked before logo_iv, so if both are missing the message names bg_iv.
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            // The root layout doubles as parent_rlyt
            RelativeLayout rl = (RelativeLayout) rootView;
            // parentRlyt and rootView are the same object, and parent_rlyt is never looked up by
            // id, so it is never the reported missing view. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityQcmStartPageBinding((RelativeLayout) rootView, bgIv, logoIv, rl);
        }
        // Reached only through a break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
