/*
 * Binds the item_music_min_v2 layout, whose root is a RelativeLayout, to typed final fields so
 * callers can reach its views without their own lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind finds seven child views by ID in a fixed order and calls the
 * private constructor only after all seven are found, so every instance holds only non-null views.
 * A layout that lacks any of those IDs makes bind throw instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, because the constructor is private, and the fields are final, so
 * the view references never change after binding.
 */
public final class ItemMusicMinV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView pauseIconIv;

    @NonNull
    public final VolumeColumnView playIconIv;

    @NonNull
    public final RelativeLayout playIconRlyt;

    @NonNull
    public final RoundedImageView songIconIv;

    @NonNull
    public final TextView songNameTv;

    @NonNull
    public final TextView songTimeTv;

    @NonNull
    public final View updownline;

    private ItemMusicMinV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView pauseIconIv,
            @NonNull VolumeColumnView playIconIv, @NonNull RelativeLayout playIconRlyt,
            @NonNull RoundedImageView songIconIv, @NonNull TextView songNameTv,
            @NonNull TextView songTimeTv, @NonNull View updownline) {
        this.rootView = rootView;
        this.pauseIconIv = pauseIconIv;
        this.playIconIv = playIconIv;
        this.playIconRlyt = playIconRlyt;
        this.songIconIv = songIconIv;
        this.songNameTv = songNameTv;
        this.songTimeTv = songTimeTv;
        this.updownline = updownline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicMinV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_* attributes get no parent layout
        // params, and the result is detached, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicMinV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and attach
        // is false here. Attaching is done by addView just below, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_music_min_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicMinV2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before it searches, so a null result that breaks out of
        // this block leaves id naming the first missing view, and later views are not searched.
        // For example, if song_icon_iv is absent, the first three lookups succeed and the
        // exception names song_icon_iv.
        missingId: {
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

            id = R.id.song_icon_iv;
            RoundedImageView songIconIv = ViewBindings.findChildViewById(rootView, id);
            if (songIconIv == null) {
                break missingId;
            }

            id = R.id.song_name_tv;
            TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
            if (songNameTv == null) {
                break missingId;
            }

            id = R.id.song_time_tv;
            TextView songTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (songTimeTv == null) {
                break missingId;
            }

            id = R.id.updownline;
            View updownline = ViewBindings.findChildViewById(rootView, id);
            if (updownline == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type throws
            // ClassCastException here, and only after all seven lookups have passed.
            return new ItemMusicMinV2Binding((RelativeLayout) rootView, pauseIconIv, playIconIv,
                    playIconRlyt, songIconIv, songNameTv, songTimeTv, updownline);
        }
        // This line runs only after a break from the block above. getResourceName turns the
        // numeric ID held in id into its full resource name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
