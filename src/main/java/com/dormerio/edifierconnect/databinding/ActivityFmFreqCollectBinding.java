/*
 * Binds a layout whose RelativeLayout root holds one SwipeMenuRecyclerView. inflate builds the
 * tree, optionally adds it to a parent, and hands the root to bind. bind resolves the list view by
 * id, returning the binding or throwing with the missing id's name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.swiperv.SwipeMenuRecyclerView;

public final class ActivityFmFreqCollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's own SwipeMenuRecyclerView, so callers reach its members without casting.
     */
    @NonNull
    public final SwipeMenuRecyclerView rcView;

    private ActivityFmFreqCollectBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeMenuRecyclerView rcView) {
        this.rootView = rootView;
        this.rcView = rcView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFmFreqCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays unattached and its layout_ attributes have no container
        // to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmFreqCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the inflated root rather than parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_fm_freq_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFmFreqCollectBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.rcView;
            // The generic lookup assigns straight to SwipeMenuRecyclerView; a view with this id
            // but of another class would throw a ClassCastException here.
            SwipeMenuRecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityFmFreqCollectBinding((RelativeLayout) rootView, rcView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
