/*
 * Binds a name-editing layout: a LinearLayout root holding an EditText and an ImageView that
 * callers reach through public final fields. inflate creates the tree from the layout resource and
 * optionally adds it to a parent. bind then resolves both children by id. Either every field is
 * set, or construction stops with an exception that names the missing id.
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
 * Fields are assigned only through the private constructor, which bind calls after both lookups
 * succeed.
 */
public final class ActivityEditNameS3000Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText btName;

    @NonNull
    public final ImageView cancelIv;

    private ActivityEditNameS3000Binding(@NonNull LinearLayout rootView, @NonNull EditText btName,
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
    public static ActivityEditNameS3000Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameS3000Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent, while the add itself is left to the check below.
        View root = inflater.inflate(R.layout.activity_edit_name_s3000, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameS3000Binding bind(@NonNull View rootView) {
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

            // The cast assumes the layout's root is a LinearLayout; a different root type raises a
            // ClassCastException here.
            return new ActivityEditNameS3000Binding((LinearLayout) rootView, btName, cancelIv);
        }
        // Reached only by a break, so id always holds the lookup that just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
