/*
 * Binds the music-play screen layout, a FrameLayout root with 26 required descendant views, into
 * one object of typed final fields. Both inflate methods inflate the layout and then hand its root
 * to bind. bind is also usable on its own with an already inflated root. bind looks up each child
 * once, so later access is a field read rather than a view search. It only calls the private
 * constructor when every lookup has succeeded, so a binding object never exists with some views
 * missing. The root is exposed twice, through getRoot() and through flRootView, and both refer to
 * the same FrameLayout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dormerio.edifierconnect.R;

/**
 * Every public field is non-null after construction, because bind throws before reaching the
 * constructor whenever any lookup returns null.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * Holds the same object as flRootView. getRoot returns it so the ViewBinding interface gets a
   * typed root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by casting the root in bind rather than by an ID lookup, so this view can never be the one
   * named in the missing-view exception.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivDynamicLyrics;

  @NonNull
  public final ImageView ivFinishIcon;

  @NonNull
  public final ImageView ivNextTrack;

  @NonNull
  public final ImageView ivPlayBg;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayMaskBg;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPreviousTrack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivVol;

  @NonNull
  public final ImageView ivVolIcon;

  @NonNull
  public final LottieAnimationView lavMain;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llDynamicLyrics;

  @NonNull
  public final LinearLayout llVolRootview;

  @NonNull
  public final RelativeLayout rlDynamicLyricRoot;

  @NonNull
  public final RelativeLayout rlLeftFinish;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SeekBar sbVol;

  @NonNull
  public final TextView tvDynamicLyrics;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVol;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because long runs of parameters share a type (twelve ImageViews, six TextViews), and a swapped
   * pair would compile and silently bind the wrong view.
   */
  private ActivityMusicPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRootView,
      @NonNull ImageView ivDynamicLyrics, @NonNull ImageView ivFinishIcon,
      @NonNull ImageView ivNextTrack, @NonNull ImageView ivPlayBg, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivPlayMaskBg, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivPreviousTrack,
      @NonNull ImageView ivProduct, @NonNull ImageView ivVol, @NonNull ImageView ivVolIcon,
      @NonNull LottieAnimationView lavMain, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llDynamicLyrics, @NonNull LinearLayout llVolRootview,
      @NonNull RelativeLayout rlDynamicLyricRoot, @NonNull RelativeLayout rlLeftFinish,
      @NonNull SeekBar sbProgress, @NonNull SeekBar sbVol, @NonNull TextView tvDynamicLyrics,
      @NonNull TextView tvNowTime, @NonNull TextView tvSingerName, @NonNull TextView tvSongName,
      @NonNull TextView tvTime, @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivDynamicLyrics = ivDynamicLyrics;
    this.ivFinishIcon = ivFinishIcon;
    this.ivNextTrack = ivNextTrack;
    this.ivPlayBg = ivPlayBg;
    this.ivPlayList = ivPlayList;
    this.ivPlayMaskBg = ivPlayMaskBg;
    this.ivPlayMode = ivPlayMode;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPreviousTrack = ivPreviousTrack;
    this.ivProduct = ivProduct;
    this.ivVol = ivVol;
    this.ivVolIcon = ivVolIcon;
    this.lavMain = lavMain;
    this.llCenter = llCenter;
    this.llDynamicLyrics = llDynamicLyrics;
    this.llVolRootview = llVolRootview;
    this.rlDynamicLyricRoot = rlDynamicLyricRoot;
    this.rlLeftFinish = rlLeftFinish;
    this.sbProgress = sbProgress;
    this.sbVol = sbVol;
    this.tvDynamicLyrics = tvDynamicLyrics;
    this.tvNowTime = tvNowTime;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
    this.tvVol = tvVol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred to the step below because an inflater that attaches returns the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout. The cast below runs before any lookup, so a root
   * of another type fails with ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    FrameLayout flRootView = (FrameLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // A break from this block skips the return and falls through to the throw. Lookups run in
    // field order and stop at the first null, so if both iv_finish_icon and tv_vol were absent,
    // only iv_finish_icon would be reported.
    missingId: {
      id = R.id.iv_dynamic_lyrics;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // different view type under this ID fails with ClassCastException.
      ImageView ivDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.iv_finish_icon;
      ImageView ivFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishIcon == null) {
        break missingId;
      }

      id = R.id.iv_next_track;
      ImageView ivNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivNextTrack == null) {
        break missingId;
      }

      id = R.id.iv_play_bg;
      ImageView ivPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBg == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_mask_bg;
      ImageView ivPlayMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMaskBg == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_previous_track;
      ImageView ivPreviousTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousTrack == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_vol;
      ImageView ivVol = ViewBindings.findChildViewById(rootView, id);
      if (ivVol == null) {
        break missingId;
      }

      id = R.id.iv_vol_icon;
      ImageView ivVolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolIcon == null) {
        break missingId;
      }

      id = R.id.lav_main;
      LottieAnimationView lavMain = ViewBindings.findChildViewById(rootView, id);
      if (lavMain == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_lyrics;
      LinearLayout llDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.ll_vol_rootview;
      LinearLayout llVolRootview = ViewBindings.findChildViewById(rootView, id);
      if (llVolRootview == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_lyric_root;
      RelativeLayout rlDynamicLyricRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicLyricRoot == null) {
        break missingId;
      }

      id = R.id.rl_left_finish;
      RelativeLayout rlLeftFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftFinish == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sb_vol;
      SeekBar sbVol = ViewBindings.findChildViewById(rootView, id);
      if (sbVol == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_lyrics;
      TextView tvDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      TextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      // rootView and flRootView are the same FrameLayout here, which is why getRoot() and
      // flRootView always return one view.
      return new ActivityMusicPlayBinding((FrameLayout) rootView, flRootView, ivDynamicLyrics,
          ivFinishIcon, ivNextTrack, ivPlayBg, ivPlayList, ivPlayMaskBg, ivPlayMode, ivPlayStatus,
          ivPreviousTrack, ivProduct, ivVol, ivVolIcon, lavMain, llCenter, llDynamicLyrics,
          llVolRootview, rlDynamicLyricRoot, rlLeftFinish, sbProgress, sbVol, tvDynamicLyrics,
          tvNowTime, tvSingerName, tvSongName, tvTime, tvVol);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form, e.g.
    // "com.dormerio.edifierconnect:id/iv_vol" when the volume image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built partially: a caller either receives all 27 views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
