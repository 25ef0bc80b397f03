/*
 * Binds the fragment_sex_min layout to typed fields: the LinearLayout root plus the ImageView and
 * TextView children with ids manSelectIv, manSelectTv, womanSelectIv and womanSelectTv. Callers
 * either inflate, which builds the tree and forwards its root to bind, or call bind on a tree they
 * already have. bind resolves the four ids in a fixed order and returns a binding only when all
 * are present; otherwise it throws.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSexMinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView manSelectIv;

    @NonNull
    public final TextView manSelectTv;

    @NonNull
    public final ImageView womanSelectIv;

    @NonNull
    public final TextView womanSelectTv;

    private FragmentSexMinBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
            @NonNull TextView manSelectTv, @NonNull ImageView womanSelectIv,
            @NonNull TextView womanSelectTv) {
        this.rootView = rootView;
        this.manSelectIv = manSelectIv;
        this.manSelectTv = manSelectTv;
        this.womanSelectIv = womanSelectIv;
        this.womanSelectTv = womanSelectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSexMinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSexMinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root itself. addView below does that only on request,
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sex_min, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSexMinBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.manSelectIv;
            ImageView manSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (manSelectIv == null) {
                break missingId;
            }

            id = R.id.manSelectTv;
            TextView manSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (manSelectTv == null) {
                break missingId;
            }

            id = R.id.womanSelectIv;
            ImageView womanSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (womanSelectIv == null) {
                break missingId;
            }

            id = R.id.womanSelectTv;
            TextView womanSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (womanSelectTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentSexMinBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
                    womanSelectIv, womanSelectTv);
        }
        // Reached only through a break, when id holds the first id whose lookup returned null;
        // later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
