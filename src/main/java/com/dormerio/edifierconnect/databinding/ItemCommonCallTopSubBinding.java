/*
 * Binds the item_common_call_top_sub layout, holding its selected-state ImageView and title
 * TextView under a LinearLayout root. inflate builds the tree from the layout resource and passes
 * the root to bind. bind resolves ivSelectedTapSub and then tvTitleTapSub by id. It returns a new
 * instance with final fields only when both are present, and otherwise throws NullPointerException
 * naming the first one missing.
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

public final class ItemCommonCallTopSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectedTapSub;

    @NonNull
    public final TextView tvTitleTapSub;

    private ItemCommonCallTopSubBinding(@NonNull LinearLayout rootView,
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
    public static ItemCommonCallTopSubBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no layout params and stays unattached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCallTopSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Attaching happens separately below and fails
        // with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_common_call_top_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCallTopSubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // ivSelectedTapSub is looked up before tvTitleTapSub, and id is reassigned before each
        // search. When the block is broken, id therefore names the first absent view. If both are
        // missing, the message names ivSelectedTapSub.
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

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new ItemCommonCallTopSubBinding((LinearLayout) rootView, ivSelectedTapSub,
                    tvTitleTapSub);
        }
        // Runs only after a break and turns the failing id into a resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
