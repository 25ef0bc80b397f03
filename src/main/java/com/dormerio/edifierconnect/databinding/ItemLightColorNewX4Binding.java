/*
 * Binds the item_light_color_new_x_4 layout, whose root is a ConstraintLayout. inflate builds the
 * tree and bind turns it into this object by finding six children (color_iv, color_rlyt, color_tv,
 * color_view, reset_iv, right_arrow_iv) and storing each in a final field. If any child is absent,
 * no binding is made and a NullPointerException names the first absent one.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CircleTextView;

public final class ItemLightColorNewX4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView colorIv;

    @NonNull
    public final RelativeLayout colorRlyt;

    @NonNull
    public final TextView colorTv;

    @NonNull
    public final CircleTextView colorView;

    @NonNull
    public final ImageView resetIv;

    @NonNull
    public final ImageView rightArrowIv;

    /**
     * Private so that bind, which checks each view first, is the only way to build an instance.
     */
    private ItemLightColorNewX4Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView colorIv, @NonNull RelativeLayout colorRlyt, @NonNull TextView colorTv,
            @NonNull CircleTextView colorView, @NonNull ImageView resetIv,
            @NonNull ImageView rightArrowIv) {
        this.rootView = rootView;
        this.colorIv = colorIv;
        this.colorRlyt = colorRlyt;
        this.colorTv = colorTv;
        this.colorView = colorView;
        this.resetIv = resetIv;
        this.rightArrowIv = rightArrowIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLightColorNewX4Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with null and false: the root is detached and
        // has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLightColorNewX4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A given parent only affects the root's layout params, and
        // addView below attaches on request, so this layout's own root is what reaches bind. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_light_color_new_x_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightColorNewX4Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        // id is updated before each lookup, so when a lookup returns null and breaks out, id names
        // that view for the report below.
        missingId: {
            id = R.id.color_iv;
            ImageView colorIv = ViewBindings.findChildViewById(rootView, id);
            if (colorIv == null) {
                break missingId;
            }

            id = R.id.color_rlyt;
            RelativeLayout colorRlyt = ViewBindings.findChildViewById(rootView, id);
            if (colorRlyt == null) {
                break missingId;
            }

            id = R.id.color_tv;
            TextView colorTv = ViewBindings.findChildViewById(rootView, id);
            if (colorTv == null) {
                break missingId;
            }

            id = R.id.color_view;
            // The assignment casts to CircleTextView, so a view with this id of a different class
            // throws ClassCastException here.
            CircleTextView colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.reset_iv;
            ImageView resetIv = ViewBindings.findChildViewById(rootView, id);
            if (resetIv == null) {
                break missingId;
            }

            id = R.id.right_arrow_iv;
            ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowIv == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root. Otherwise the cast throws ClassCastException even
            // though every child was found.
            return new ItemLightColorNewX4Binding((ConstraintLayout) rootView, colorIv, colorRlyt,
                    colorTv, colorView, resetIv, rightArrowIv);
        }
        // Example: with reset_iv missing but every earlier view present, id is R.id.reset_iv and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
