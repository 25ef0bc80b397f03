/*
 * Wraps the views of the activity_song_play_old layout in typed, final fields. inflate builds the
 * tree and calls bind, which looks up each required child under the root and hands them to the
 * private constructor, or throws naming the first one missing. The root must be a FrameLayout,
 * which also fills songPlayLlyt, and the volume control is an IndicatorSeekBar from the com.warkiz
 * widget library rather than a platform SeekBar.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivitySongPlayOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView nextTrackIv;

  /**
   * Typed as plain View, not ImageView, so only View methods are available through it without a
   * cast.
   */
  @NonNull
  public final View playBgIv;

  @NonNull
  public final ImageView previousTrackIv;

  @NonNull
  public final ImageView selectPhotoIv;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout songPlayLlyt;

  @NonNull
  public final ImageView soundSettingIv;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final IndicatorSeekBar volumnSeekBar;

  private ActivitySongPlayOldBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPause,
      @NonNull ImageView nextTrackIv, @NonNull View playBgIv, @NonNull ImageView previousTrackIv,
      @NonNull ImageView selectPhotoIv, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull FrameLayout songPlayLlyt,
      @NonNull ImageView soundSettingIv, @NonNull ImageView tbvIvLeftImage,
      @NonNull RelativeLayout tbvRlLeft, @NonNull IndicatorSeekBar volumnSeekBar) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.nextTrackIv = nextTrackIv;
    this.playBgIv = playBgIv;
    this.previousTrackIv = previousTrackIv;
    this.selectPhotoIv = selectPhotoIv;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.songPlayLlyt = songPlayLlyt;
    this.soundSettingIv = soundSettingIv;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvRlLeft = tbvRlLeft;
    this.volumnSeekBar = volumnSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongPlayOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongPlayOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_song_play_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing-child exception from bind comes after the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySongPlayOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every break follows an assignment to id, so after a break id holds the id whose lookup just
    // returned null.
    missingId: {
      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.next_track_iv;
      ImageView nextTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (nextTrackIv == null) {
        break missingId;
      }

      id = R.id.play_bg_iv;
      // Declared as View, so any view class with the play_bg_iv id passes, unlike the ImageView
      // lookups around it.
      View playBgIv = ViewBindings.findChildViewById(rootView, id);
      if (playBgIv == null) {
        break missingId;
      }

      id = R.id.previous_track_iv;
      ImageView previousTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (previousTrackIv == null) {
        break missingId;
      }

      id = R.id.select_photo_iv;
      ImageView selectPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoIv == null) {
        break missingId;
      }

      id = R.id.singerNameTv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // The root is cast here without a lookup, and id is left unchanged. A root that is not a
      // FrameLayout throws ClassCastException only after the seven earlier lookups have succeeded.
      FrameLayout songPlayLlyt = (FrameLayout) rootView;

      id = R.id.sound_setting_iv;
      ImageView soundSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingIv == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.tbv_rl_left;
      RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlLeft == null) {
        break missingId;
      }

      id = R.id.volumnSeekBar;
      // Any view with this id that is not an IndicatorSeekBar fails the cast.
      IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      return new ActivitySongPlayOldBinding((FrameLayout) rootView, ivPause, nextTrackIv, playBgIv,
          previousTrackIv, selectPhotoIv, singerNameTv, songNameTv, songPlayLlyt, soundSettingIv,
          tbvIvLeftImage, tbvRlLeft, volumnSeekBar);
    }
    // Example: if sound_setting_iv is absent, id holds R.id.sound_setting_iv here, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
