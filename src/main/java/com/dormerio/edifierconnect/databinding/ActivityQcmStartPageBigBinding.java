/*
 * Binds the activity_qcm_start_page_big layout, whose root is a LinearLayout, to logo_iv and to
 * parentRlyt. Only logo_iv is looked up; parentRlyt is the root itself. It and getRoot therefore
 * return the same object, and the only possible lookup failure is a missing logo_iv.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/** Provides access to each of {@code logo_iv}, {@code parent_rlyt}.*/
public final class ActivityQcmStartPageBigBinding implements ViewBinding {

    /**
     * The root view, also stored as parentRlyt.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final LinearLayout parentRlyt;

    /** Creates a new instance of the {@link ActivityQcmStartPageBigBinding}. */
    private ActivityQcmStartPageBigBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView logoIv, @NonNull LinearLayout parentRlyt) {
        // rootView and parentRlyt receive the same object from bind.
        this.rootView = rootView;
        this.logoIv = logoIv;
        this.parentRlyt = parentRlyt;
    }

    /** Provides the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Creates an instance without attached to a parent view. */
    @NonNull
    public static ActivityQcmStartPageBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Creates an instance. */
    @NonNull
    public static ActivityQcmStartPageBigBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; attaching is done below.
        View root = inflater.inflate(R.layout.activity_qcm_start_page_big, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view. */

    @NonNull
    public static ActivityQcmStartPageBigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            // The root layout doubles as parent_rlyt
            LinearLayout rl = (LinearLayout) rootView;
            // Both casts need a LinearLayout root, or ClassCastException is thrown.
            return new ActivityQcmStartPageBigBinding((LinearLayout) rootView, logoIv, rl);
        }
        // Reached only when logo_iv is missing, so the message always names logo_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
