/*
 * Binds the item_common_call_top_section_minions_v2 layout. It has the same two fields and lookup
 * order as ItemCommonCallTopSectionBinding but is a distinct class, so the two cannot be used in
 * place of each other. inflate builds the LinearLayout tree from this class's layout and calls
 * bind. bind returns an instance only when rcTap and tvTitle are both found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemCommonCallTopSectionMinionsV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcTap;

    @NonNull
    public final TextView tvTitle;

    private ItemCommonCallTopSectionMinionsV2Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcTap, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcTap = rcTap;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonCallTopSectionMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent-derived layout params, leaving placement to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCallTopSectionMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params without attaching. A
        // null parent with attachToParent true throws when addView runs.
        View root = inflater.inflate(R.layout.item_common_call_top_section_minions_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCallTopSectionMinionsV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Searches for rcTap first, then tvTitle. id is set before each search, so a failed lookup
        // leaves the matching id for the error path. With only tvTitle missing, the message names
        // tvTitle.
        missingId: {
            id = R.id.rcTap;
            RecyclerView rcTap = ViewBindings.findChildViewById(rootView, id);
            if (rcTap == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException for any root that is not a LinearLayout.
            return new ItemCommonCallTopSectionMinionsV2Binding((LinearLayout) rootView, rcTap, tvTitle);
        }
        // The exception reports the resource name of the first missing view, not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
