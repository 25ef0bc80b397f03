/*
 * Binds a layout with a RelativeLayout root and one RecyclerView child. inflate creates the tree
 * and hands the root to bind. bind looks the child up by id and returns the binding or throws, so
 * rcView is never null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Unlike the bindings with LinearLayout roots, getRoot and the constructor here are typed to
 * RelativeLayout, matching the layout's root element.
 */
public final class ActivityFaqNeobudsSBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rcView;

    private ActivityFaqNeobudsSBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcView) {
        this.rootView = rootView;
        this.rcView = rcView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqNeobudsSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater attaches nothing itself; parent only supplies layout params, and the add
        // below runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faq_neobuds_s, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqNeobudsSBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.rcView;
            RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityFaqNeobudsSBinding((RelativeLayout) rootView, rcView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
