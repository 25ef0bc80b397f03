/*
 * Binds the item_common_call_top_minions_v2 layout. The field names and lookup order match
 * ItemCommonCallTopBinding, but the two are separate classes with no shared type beyond
 * ViewBinding, so an instance of one cannot stand in for the other. inflate builds the tree from
 * this class's own layout resource and calls bind. bind finds the three required views and returns
 * them with the LinearLayout root, or throws naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemCommonCallTopMinionsV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectedTap;

    @NonNull
    public final RecyclerView rcTapSub;

    @NonNull
    public final TextView tvTitleTap;

    private ItemCommonCallTopMinionsV2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelectedTap, @NonNull RecyclerView rcTapSub,
            @NonNull TextView tvTitleTap) {
        this.rootView = rootView;
        this.ivSelectedTap = ivSelectedTap;
        this.rcTapSub = rcTapSub;
        this.tvTitleTap = tvTitleTap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonCallTopMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCallTopMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies layout
        // params, and attaching happens in the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_call_top_minions_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCallTopMinionsV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks ivSelectedTap, then rcTapSub, then tvTitleTap. The first null breaks out with id
        // set to that view's id. If only tvTitleTap is missing, the first two lookups succeed and
        // the message names tvTitleTap.
        missingId: {
            id = R.id.ivSelectedTap;
            ImageView ivSelectedTap = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedTap == null) {
                break missingId;
            }

            id = R.id.rcTapSub;
            RecyclerView rcTapSub = ViewBindings.findChildViewById(rootView, id);
            if (rcTapSub == null) {
                break missingId;
            }

            id = R.id.tvTitleTap;
            TextView tvTitleTap = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTap == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemCommonCallTopMinionsV2Binding((LinearLayout) rootView, ivSelectedTap,
                    rcTapSub, tvTitleTap);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
