/*
 * Gives typed access to the views of a name-editing layout: an EditText and an ImageView under a
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks each required child up by id and either builds the binding or throws an exception that
 * names the first missing view. Callers therefore get a fully populated object or an exception,
 * never a partial one.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Holds the root and its two required children in final fields set once by the private
 * constructor, so instances can only come from bind.
 */
public final class ActivityEditNameMinionsV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText btName;

    @NonNull
    public final ImageView cancelIv;

    private ActivityEditNameMinionsV2Binding(@NonNull LinearLayout rootView, @NonNull EditText btName,
            @NonNull ImageView cancelIv) {
        this.rootView = rootView;
        this.btName = btName;
        this.cancelIv = cancelIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditNameMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's layout_ attributes have no parent to
        // be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent but defer the add, which happens below only when requested.
        View root = inflater.inflate(R.layout.activity_edit_name_minions_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameMinionsV2Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bt_name;
            EditText btName = ViewBindings.findChildViewById(rootView, id);
            if (btName == null) {
                break missingId;
            }

            id = R.id.cancel_iv;
            ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            return new ActivityEditNameMinionsV2Binding((LinearLayout) rootView, btName, cancelIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
