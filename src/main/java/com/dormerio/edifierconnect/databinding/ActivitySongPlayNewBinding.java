/*
 * Wraps the views of the activity_song_play_new layout in one object, so callers reach each child
 * through a typed, final field instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which finds every required child beneath that root and
 * passes them all to the private constructor. bind can also be called on a tree inflated
 * elsewhere. The root must be a FrameLayout, and bind throws an exception naming the first
 * required child it cannot find, so a returned binding has every field filled.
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

public final class ActivitySongPlayNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the same root view for both this
   * field and flRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so flRootView and getRoot() are
   * the same object for any binding.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivDynamicLyrics;

  @NonNull
  public final ImageView ivFinishIcon;

  @NonNull
  public final ImageView ivMusicLibrary;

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

  /**
   * A view from the Lottie library; bind fails unless the layout has a lav_main child of this
   * class.
   */
  @NonNull
  public final LottieAnimationView lavMain;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llConttor;

  @NonNull
  public final LinearLayout llDynamicLyrics;

  @NonNull
  public final LinearLayout llVolRootview;

  @NonNull
  public final RelativeLayout rlDynamicLyricRoot;

  @NonNull
  public final RelativeLayout rlLeftFinish;

  /**
   * Typed as LinearLayout despite the rl prefix, matching the type bind uses when it looks up
   * rl_music_library.
   */
  @NonNull
  public final LinearLayout rlMusicLibrary;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SeekBar sbVol;

  @NonNull
  public final TextView tvDynamicLyrics;

  @NonNull
  public final TextView tvMusicLibrary;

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
   * Only bind calls this private constructor, and only after every argument was found non-null, so
   * each field is set once and is never null.
   */
  private ActivitySongPlayNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull ImageView ivDynamicLyrics,
      @NonNull ImageView ivFinishIcon, @NonNull ImageView ivMusicLibrary,
      @NonNull ImageView ivNextTrack, @NonNull ImageView ivPlayBg, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivPlayMaskBg, @NonNull ImageView ivPlayMode, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivPreviousTrack, @NonNull ImageView ivProduct, @NonNull ImageView ivVol,
      @NonNull ImageView ivVolIcon, @NonNull LottieAnimationView lavMain,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llConttor,
      @NonNull LinearLayout llDynamicLyrics, @NonNull LinearLayout llVolRootview,
      @NonNull RelativeLayout rlDynamicLyricRoot, @NonNull RelativeLayout rlLeftFinish,
      @NonNull LinearLayout rlMusicLibrary, @NonNull SeekBar sbProgress, @NonNull SeekBar sbVol,
      @NonNull TextView tvDynamicLyrics, @NonNull TextView tvMusicLibrary,
      @NonNull TextView tvNowTime, @NonNull TextView tvSingerName, @NonNull TextView tvSongName,
      @NonNull TextView tvTime, @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivDynamicLyrics = ivDynamicLyrics;
    this.ivFinishIcon = ivFinishIcon;
    this.ivMusicLibrary = ivMusicLibrary;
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
    this.llConttor = llConttor;
    this.llDynamicLyrics = llDynamicLyrics;
    this.llVolRootview = llVolRootview;
    this.rlDynamicLyricRoot = rlDynamicLyricRoot;
    this.rlLeftFinish = rlLeftFinish;
    this.rlMusicLibrary = rlMusicLibrary;
    this.sbProgress = sbProgress;
    this.sbVol = sbVol;
    this.tvDynamicLyrics = tvDynamicLyrics;
    this.tvMusicLibrary = tvMusicLibrary;
    this.tvNowTime = tvNowTime;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
    this.tvVol = tvVol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout instead of plain View, so callers can use FrameLayout methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySongPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent layout
    // params and left detached; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.activity_song_play_new, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySongPlayNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every break comes right after id is assigned, so after the block id names exactly the view
    // whose lookup returned null. The block ends in a return, so control reaches the code after it
    // only through a break.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view message.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.iv_dynamic_lyrics;
      // findChildViewById searches the descendants of rootView by id. The result is cast to the
      // variable's type at assignment, so a child with this id but a different view class throws
      // ClassCastException.
      ImageView ivDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.iv_finish_icon;
      ImageView ivFinishIcon = ViewBindings.findChildViewById(rootView, id);
      // Example: if iv_dynamic_lyrics is present but iv_finish_icon is not, id is now
      // R.id.iv_finish_icon, this check breaks out, all later lookups are skipped, and the thrown
      // message names iv_finish_icon.
      if (ivFinishIcon == null) {
        break missingId;
      }

      id = R.id.iv_music_library;
      ImageView ivMusicLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicLibrary == null) {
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

      id = R.id.ll_conttor;
      LinearLayout llConttor = ViewBindings.findChildViewById(rootView, id);
      if (llConttor == null) {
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

      id = R.id.rl_music_library;
      // Fetched as a LinearLayout to match the field; a view of another class with this id fails
      // the cast.
      LinearLayout rlMusicLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicLibrary == null) {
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

      id = R.id.tv_music_library;
      TextView tvMusicLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLibrary == null) {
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

      // The root is cast again for the rootView argument and is also passed as flRootView, so both
      // fields hold the same FrameLayout.
      return new ActivitySongPlayNewBinding((FrameLayout) rootView, flRootView, ivDynamicLyrics,
          ivFinishIcon, ivMusicLibrary, ivNextTrack, ivPlayBg, ivPlayList, ivPlayMaskBg, ivPlayMode,
          ivPlayStatus, ivPreviousTrack, ivProduct, ivVol, ivVolIcon, lavMain, llCenter, llConttor,
          llDynamicLyrics, llVolRootview, rlDynamicLyricRoot, rlLeftFinish, rlMusicLibrary,
          sbProgress, sbVol, tvDynamicLyrics, tvMusicLibrary, tvNowTime, tvSingerName, tvSongName,
          tvTime, tvVol);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
