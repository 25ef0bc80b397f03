/*
 * Binds the item_common_call_top_sub_minions_v2 layout. It has the same fields and lookup order as
 * ItemCommonCallTopSubBinding but is a separate class built from its own layout resource, so
 * instances of the two are not interchangeable. inflate builds the LinearLayout tree and calls
 * bind. bind finds ivSelectedTapSub and tvTitleTapSub and returns them with the root, or throws
 * naming the first one not found.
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

public final class ItemCommonCallTopSubMinionsV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectedTapSub;

    @NonNull
    public final TextView tvTitleTapSub;

    private ItemCommonCallTopSubMinionsV2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelectedTapSub, @NonNull TextView tvTitleTapSub) {
        this.rootView = rootView;
        this.ivSelectedTapSub = ivSelectedTapSub;
        this.tvTitleTapSub = tvTitleTapSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonCallTopSubMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCallTopSubMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params without adding it.
        // The add happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_call_top_sub_minions_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCallTopSubMinionsV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The two lookups run in order, each setting id first. If ivSelectedTapSub is present but
        // tvTitleTapSub is not, the break leaves tvTitleTapSub's id for the message.
        missingId: {
            id = R.id.ivSelectedTapSub;
            ImageView ivSelectedTapSub = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedTapSub == null) {
                break missingId;
            }

            id = R.id.tvTitleTapSub;
            TextView tvTitleTapSub = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTapSub == null) {
                break missingId;
            }

            // Throws ClassCastException when the view handed to bind is not a LinearLayout.
            return new ItemCommonCallTopSubMinionsV2Binding((LinearLayout) rootView, ivSelectedTapSub,
                    tvTitleTapSub);
        }
        // Only the failure path resolves the resource name, so the name appears in the message
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
