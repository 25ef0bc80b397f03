/*
 * Connects code to a name-editing layout by looking up its EditText and ImageView once and storing
 * them next to the LinearLayout root. Callers either inflate a new tree, whose root is then handed
 * to bind, or call bind on a tree they already have. bind checks each id in turn and throws as
 * soon as one cannot be found.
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

public final class ActivityEditNameNxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required by bind; a layout without this view makes bind throw instead of leaving the field
     * null.
     */
    @NonNull
    public final EditText btName;

    @NonNull
    public final ImageView cancelIv;

    private ActivityEditNameNxBinding(@NonNull LinearLayout rootView, @NonNull EditText btName,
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
    public static ActivityEditNameNxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameNxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the new root and not parent; when
        // the caller asks, the root is added to parent by hand right after.
        View root = inflater.inflate(R.layout.activity_edit_name_nx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameNxBinding bind(@NonNull View rootView) {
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

            return new ActivityEditNameNxBinding((LinearLayout) rootView, btName, cancelIv);
        }
        // Turns the numeric id of the first missing view into its resource name, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
