/*
 * Holds typed references into the fragment_sex_nx layout: a LinearLayout root, a titleTv TextView,
 * and the ImageView and TextView children manSelectIv, manSelectTv, womanSelectIv and
 * womanSelectTv. inflate creates the tree from the resource and passes it to bind. bind looks up
 * all five ids and builds a binding only when none is missing.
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

public final class FragmentSexNxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView manSelectIv;

    @NonNull
    public final TextView manSelectTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView womanSelectIv;

    @NonNull
    public final TextView womanSelectTv;

    private FragmentSexNxBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
            @NonNull TextView manSelectTv, @NonNull TextView titleTv,
            @NonNull ImageView womanSelectIv, @NonNull TextView womanSelectTv) {
        this.rootView = rootView;
        this.manSelectIv = manSelectIv;
        this.manSelectTv = manSelectTv;
        this.titleTv = titleTv;
        this.womanSelectIv = womanSelectIv;
        this.womanSelectTv = womanSelectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSexNxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSexNxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, comes back. addView below
        // attaches it on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sex_nx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSexNxBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // Lookups follow the order manSelectIv, manSelectTv, titleTv, womanSelectIv,
        // womanSelectTv. The first null breaks out past the return, with id still set to that
        // view's id.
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

            // titleTv is checked like the others, so a layout without it cannot be bound.
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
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

            // Requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
            return new FragmentSexNxBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
                    titleTv, womanSelectIv, womanSelectTv);
        }
        // For example, a missing titleTv gives a message ending in package:id/titleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
