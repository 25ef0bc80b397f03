/*
 * Binds the item_music_waterfall_b_min_v2 layout, which has a ConstraintLayout root, to six public
 * typed fields. The inflate overloads create the view tree, and bind then finds ivLike,
 * pause_icon_iv, play_icon_iv, play_icon_rlyt, song_cover_iv and song_name_tv, in that order. The
 * private constructor runs only once all six are found, so a binding never holds a null view. The
 * first ID that is missing stops the search and is reported in a NullPointerException.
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
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The binding holds only references into the inflated tree, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class ItemMusicWaterfallBMinV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView pauseIconIv;

    @NonNull
    public final VolumeColumnView playIconIv;

    @NonNull
    public final RelativeLayout playIconRlyt;

    @NonNull
    public final RoundedImageView songCoverIv;

    @NonNull
    public final TextView songNameTv;

    private ItemMusicWaterfallBMinV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLike, @NonNull ImageView pauseIconIv,
            @NonNull VolumeColumnView playIconIv, @NonNull RelativeLayout playIconRlyt,
            @NonNull RoundedImageView songCoverIv, @NonNull TextView songNameTv) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.pauseIconIv = pauseIconIv;
        this.playIconIv = playIconIv;
        this.playIconRlyt = playIconRlyt;
        this.songCoverIv = songCoverIv;
        this.songNameTv = songNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicWaterfallBMinV2Binding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the root's layout params from XML are not
        // applied and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicWaterfallBMinV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The parent only shapes the layout params,
        // and the optional addView below does the attaching, which needs a non-null parent when
        // the flag is true.
        View root = inflater.inflate(R.layout.item_music_waterfall_b_min_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicWaterfallBMinV2Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a break leaves the block it still holds the ID
        // that was not found. For example, if play_icon_rlyt is missing, the earlier three views
        // were found, song_cover_iv and song_name_tv are never looked up, and the error names
        // play_icon_rlyt.
        missingId: {
            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.pause_icon_iv;
            ImageView pauseIconIv = ViewBindings.findChildViewById(rootView, id);
            if (pauseIconIv == null) {
                break missingId;
            }

            id = R.id.play_icon_iv;
            VolumeColumnView playIconIv = ViewBindings.findChildViewById(rootView, id);
            if (playIconIv == null) {
                break missingId;
            }

            id = R.id.play_icon_rlyt;
            RelativeLayout playIconRlyt = ViewBindings.findChildViewById(rootView, id);
            if (playIconRlyt == null) {
                break missingId;
            }

            id = R.id.song_cover_iv;
            RoundedImageView songCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (songCoverIv == null) {
                break missingId;
            }

            id = R.id.song_name_tv;
            TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
            if (songNameTv == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // root, even when all six IDs are present.
            return new ItemMusicWaterfallBMinV2Binding((ConstraintLayout) rootView, ivLike,
                    pauseIconIv, playIconIv, playIconRlyt, songCoverIv, songNameTv);
        }
        // This is reachable only by a break, so id here is always the first ID whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
