/*
 * Resolves the EditText and ImageView of a name-editing layout once and keeps them in final fields
 * beside the LinearLayout root. Creation always passes through bind, whether the tree comes
 * freshly from inflate or already exists. bind checks the two children in order and throws if
 * either is absent. The exception message carries the resource name of the view that could not be
 * found.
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

public final class ActivityEditNameNbspBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText btName;

    @NonNull
    public final ImageView cancelIv;

    private ActivityEditNameNbspBinding(@NonNull LinearLayout rootView, @NonNull EditText btName,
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
    public static ActivityEditNameNbspBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameNbspBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false because the inflater would otherwise return parent instead of the
        // new root, and bind needs the new root itself to search and cast.
        View root = inflater.inflate(R.layout.activity_edit_name_nbsp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameNbspBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bt_name;
            EditText btName = ViewBindings.findChildViewById(rootView, id);
            if (btName == null) {
                break missingId;
            }

            id = R.id.cancel_iv;
            // Example: if bt_name is found but cancel_iv is not, id now holds cancel_iv, so the
            // exception below names cancel_iv rather than bt_name.
            ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            return new ActivityEditNameNbspBinding((LinearLayout) rootView, btName, cancelIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
