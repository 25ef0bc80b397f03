/*
 * Binds the item_color_set_nbs layout to a typed object. inflate builds the view tree and passes
 * its root to bind. bind looks up the single required ImageView by id and stores it, together with
 * the RelativeLayout root, in a new instance whose fields never change.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemColorSetNbsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView colorSetIv;

    private ItemColorSetNbsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorSetIv) {
        this.rootView = rootView;
        this.colorSetIv = colorSetIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorSetNbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorSetNbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build the root's layout params from it, while false
        // leaves attaching to the next step. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_color_set_nbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorSetNbsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.color_set_iv;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself.
            ImageView colorSetIv = ViewBindings.findChildViewById(rootView, id);
            if (colorSetIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the view passed to bind is a
            // RelativeLayout.
            return new ItemColorSetNbsBinding((RelativeLayout) rootView, colorSetIv);
        }
        // Reached only when the lookup failed. id still holds the failing id, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
