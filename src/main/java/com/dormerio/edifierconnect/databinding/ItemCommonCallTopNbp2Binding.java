/*
 * Ties the item_common_call_top_nbp2 layout to typed fields for its selected-state image, nested
 * RecyclerView and title text. inflate builds the view tree and passes the root to bind. bind
 * resolves the three children by id in a fixed order. It returns a new immutable instance when all
 * three are present, and otherwise throws NullPointerException naming the first missing one.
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

public final class ItemCommonCallTopNbp2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelectedTap;

    @NonNull
    public final RecyclerView rcTapSub;

    @NonNull
    public final TextView tvTitleTap;

    private ItemCommonCallTopNbp2Binding(@NonNull LinearLayout rootView,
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
    public static ItemCommonCallTopNbp2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from the inflater, and the caller is
        // responsible for adding it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCallTopNbp2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The root is attached in the next step,
        // which fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_common_call_top_nbp2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCallTopNbp2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup sets id before searching, so breaking out of the block leaves the id of the
        // first child not found. For example, if ivSelectedTap is missing, rcTapSub and tvTitleTap
        // are never searched.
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemCommonCallTopNbp2Binding((LinearLayout) rootView, ivSelectedTap, rcTapSub,
                    tvTitleTap);
        }
        // Executes only after a break, converting the failing id into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
