/*
 * Wraps a name-editing layout's LinearLayout root, its EditText and its ImageView in one immutable
 * object. inflate creates the view tree and delegates to bind. bind is also the entry point for a
 * tree that is already inflated. It resolves the children by id in a fixed order and either
 * constructs the binding or throws, so the public fields can be used without null checks.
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

public final class ActivityEditNameNbp2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText btName;

    @NonNull
    public final ImageView cancelIv;

    private ActivityEditNameNbp2Binding(@NonNull LinearLayout rootView, @NonNull EditText btName,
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
    public static ActivityEditNameNbp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNameNbp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_name_nbp2, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNameNbp2Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bt_name;
            // The lookup is skipped at the root itself and searches its descendants, so the id
            // must belong to a child of the inflated root.
            EditText btName = ViewBindings.findChildViewById(rootView, id);
            if (btName == null) {
                break missingId;
            }

            id = R.id.cancel_iv;
            ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails here with a ClassCastException.
            return new ActivityEditNameNbp2Binding((LinearLayout) rootView, btName, cancelIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
