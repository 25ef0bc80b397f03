/*
 * Binds the item_overlay layout, which has a CardView root, to nine typed child fields. Seven of
 * them are ImageViews, one is a LinearLayout and one is a TextView. Either inflate overload
 * creates the tree, and bind then looks up ivBg, ivDel, ivExplain, ivSetTop, ivTopLeftIcon,
 * iv_touch, llTop, tvFm and vcvPlay, in that order. The private constructor runs only when all
 * nine are found, so no field is null. Otherwise bind throws a NullPointerException that names the
 * first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * The fields are final references into the inflated tree, so rebinding a view means calling bind
 * again for a new instance.
 */
public final class ItemOverlayBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivExplain;

    @NonNull
    public final ImageView ivSetTop;

    @NonNull
    public final ImageView ivTopLeftIcon;

    @NonNull
    public final ImageView ivTouch;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvFm;

    /**
     * vcvPlay is typed as a plain ImageView here, while ItemPlayListH180plusBinding binds its own
     * vcvPlay ID as a VolumeColumnView, because each binding follows the view type in its own
     * layout.
     */
    @NonNull
    public final ImageView vcvPlay;

    private ItemOverlayBinding(@NonNull CardView rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivDel, @NonNull ImageView ivExplain, @NonNull ImageView ivSetTop,
            @NonNull ImageView ivTopLeftIcon, @NonNull ImageView ivTouch,
            @NonNull LinearLayout llTop, @NonNull TextView tvFm, @NonNull ImageView vcvPlay) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivDel = ivDel;
        this.ivExplain = ivExplain;
        this.ivSetTop = ivSetTop;
        this.ivTopLeftIcon = ivTopLeftIcon;
        this.ivTouch = ivTouch;
        this.llTop = llTop;
        this.tvFm = tvFm;
        this.vcvPlay = vcvPlay;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the card detached and without parent layout params,
        // so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since attach is false during inflation. The
        // optional addView below attaches the view and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its ID in id, so the break below carries out exactly the first
        // ID not found. For example, if llTop is missing, the six earlier views were found, tvFm
        // and vcvPlay are skipped, and the error names llTop.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivExplain;
            ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
            if (ivExplain == null) {
                break missingId;
            }

            id = R.id.ivSetTop;
            ImageView ivSetTop = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTop == null) {
                break missingId;
            }

            id = R.id.ivTopLeftIcon;
            ImageView ivTopLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTopLeftIcon == null) {
                break missingId;
            }

            // The field is named ivTouch, but the ID looked up is iv_touch, so a layout that uses
            // the ID ivTouch would fail here.
            id = R.id.iv_touch;
            ImageView ivTouch = ViewBindings.findChildViewById(rootView, id);
            if (ivTouch == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tvFm;
            TextView tvFm = ViewBindings.findChildViewById(rootView, id);
            if (tvFm == null) {
                break missingId;
            }

            id = R.id.vcvPlay;
            ImageView vcvPlay = ViewBindings.findChildViewById(rootView, id);
            if (vcvPlay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView and throws ClassCastException for
            // any other root, after all nine lookups have passed.
            return new ItemOverlayBinding((CardView) rootView, ivBg, ivDel, ivExplain, ivSetTop,
                    ivTopLeftIcon, ivTouch, llTop, tvFm, vcvPlay);
        }
        // This line is reached only through a break, and it turns the failed numeric ID into its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
