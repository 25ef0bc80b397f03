/*
 * Binds the item_play_list_h180plus layout, which has a ConstraintLayout root, to seven typed
 * fields: a close icon, a rounded cover image, three text views, a divider view and a
 * VolumeColumnView. The inflate overloads create the tree and hand it to bind. bind looks up
 * ivClose, ivCover, tvAlbum, tvLen, tvTitle, vDivider and vcvPlay in that order. A binding is
 * built only when all seven are present, and otherwise bind throws a NullPointerException that
 * names the first missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlayListH180plusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvLen;

    @NonNull
    public final TextView tvTitle;

    /**
     * vDivider is bound as a plain View, so only methods declared on View are available through
     * this field.
     */
    @NonNull
    public final View vDivider;

    @NonNull
    public final VolumeColumnView vcvPlay;

    private ItemPlayListH180plusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull RoundedImageView ivCover,
            @NonNull TextView tvAlbum, @NonNull TextView tvLen, @NonNull TextView tvTitle,
            @NonNull View vDivider, @NonNull VolumeColumnView vcvPlay) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.tvAlbum = tvAlbum;
        this.tvLen = tvLen;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
        this.vcvPlay = vcvPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayListH180plusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach give a detached root whose XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayListH180plusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view here. The parent only provides layout params, and
        // addView below does the attaching, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_play_list_h180plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayListH180plusBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID currently being searched, so a failed lookup breaks out with it intact
        // and the remaining views are skipped. For example, if tvLen is missing, ivClose, ivCover
        // and tvAlbum were found, and the message names tvLen.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tvLen;
            TextView tvLen = ViewBindings.findChildViewById(rootView, id);
            if (tvLen == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.vcvPlay;
            VolumeColumnView vcvPlay = ViewBindings.findChildViewById(rootView, id);
            if (vcvPlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and any other type throws ClassCastException at
            // this cast.
            return new ItemPlayListH180plusBinding((ConstraintLayout) rootView, ivClose, ivCover,
                    tvAlbum, tvLen, tvTitle, vDivider, vcvPlay);
        }
        // This line runs only after a break, and it converts the missing ID into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
