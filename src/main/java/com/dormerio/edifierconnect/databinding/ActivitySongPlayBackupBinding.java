/*
 * Binds the views of the activity_song_play_backup layout to typed, final public fields, so
 * callers reach each view directly without repeated lookups. inflate builds the view tree from the
 * layout and hands its root to bind. bind finds each required child by ID, checks that it is
 * present and passes them all to the private constructor in a single call. If any required child
 * is absent, bind throws a NullPointerException naming the resource of the first missing ID. A
 * layout edit that drops or renames one of these IDs therefore fails when the binding is created,
 * not later when the field is used.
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
 * Every field is public and final and is set once in the constructor, so holders of an instance
 * read the views directly and nothing here reassigns them.
 */
public final class ActivitySongPlayBackupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); bind passes the same object here and to
   * songPlayLlyt, so both refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cornerview;

  @NonNull
  public final LinearLayout cornerview1;

  @NonNull
  public final FrameLayout fram;

  @NonNull
  public final ImageView ivDynamicLyrics;

  @NonNull
  public final ImageView ivLl;

  @NonNull
  public final ImageView ivLl1;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivNoSleep;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivYueku;

  @NonNull
  public final LottieAnimationView lavMain;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout llDynamicLyrics;

  @NonNull
  public final RelativeLayout llYueku;

  @NonNull
  public final ImageView nextTrackIv;

  @NonNull
  public final ImageView playBgIv;

  @NonNull
  public final ImageView playBgMaskIv;

  @NonNull
  public final ImageView previousTrackIv;

  @NonNull
  public final RelativeLayout reVol;

  @NonNull
  public final RelativeLayout rlDynamicLyricRoot;

  @NonNull
  public final SeekBar seekBarPrg;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  /**
   * Not looked up by ID: bind takes the root view itself for this field, so songPlayLlyt ==
   * getRoot() for every instance bind creates.
   */
  @NonNull
  public final FrameLayout songPlayLlyt;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final RelativeLayout tbvRlRight;

  @NonNull
  public final TextView tvDynamicLyrics;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolume1;

  @NonNull
  public final SeekBar volumnSeekBar;

  @NonNull
  public final SeekBar volumnSeekBar1;

  /**
   * Private, so bind is the only way to build an instance, which means each argument has already
   * passed a null check. Parameter order matches both the field order and the argument list in
   * bind, so adding or removing a view means changing all three in step.
   */
  private ActivitySongPlayBackupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cornerview, @NonNull LinearLayout cornerview1,
      @NonNull FrameLayout fram, @NonNull ImageView ivDynamicLyrics, @NonNull ImageView ivLl,
      @NonNull ImageView ivLl1, @NonNull ImageView ivMask, @NonNull ImageView ivNoSleep,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlayList, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivProduct, @NonNull ImageView ivRight, @NonNull ImageView ivYueku,
      @NonNull LottieAnimationView lavMain, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout llDynamicLyrics, @NonNull RelativeLayout llYueku,
      @NonNull ImageView nextTrackIv, @NonNull ImageView playBgIv,
      @NonNull ImageView playBgMaskIv, @NonNull ImageView previousTrackIv,
      @NonNull RelativeLayout reVol, @NonNull RelativeLayout rlDynamicLyricRoot,
      @NonNull SeekBar seekBarPrg, @NonNull TextView singerNameTv, @NonNull TextView songNameTv,
      @NonNull FrameLayout songPlayLlyt, @NonNull ImageView tbvIvLeftImage,
      @NonNull RelativeLayout tbvRlLeft, @NonNull RelativeLayout tbvRlRight,
      @NonNull TextView tvDynamicLyrics, @NonNull TextView tvNowTime, @NonNull TextView tvSleep,
      @NonNull TextView tvTime, @NonNull TextView tvVolume, @NonNull TextView tvVolume1,
      @NonNull SeekBar volumnSeekBar, @NonNull SeekBar volumnSeekBar1) {
    this.rootView = rootView;
    this.cornerview = cornerview;
    this.cornerview1 = cornerview1;
    this.fram = fram;
    this.ivDynamicLyrics = ivDynamicLyrics;
    this.ivLl = ivLl;
    this.ivLl1 = ivLl1;
    this.ivMask = ivMask;
    this.ivNoSleep = ivNoSleep;
    this.ivPause = ivPause;
    this.ivPlayList = ivPlayList;
    this.ivPlayMode = ivPlayMode;
    this.ivProduct = ivProduct;
    this.ivRight = ivRight;
    this.ivYueku = ivYueku;
    this.lavMain = lavMain;
    this.llCenter = llCenter;
    this.llDynamicLyrics = llDynamicLyrics;
    this.llYueku = llYueku;
    this.nextTrackIv = nextTrackIv;
    this.playBgIv = playBgIv;
    this.playBgMaskIv = playBgMaskIv;
    this.previousTrackIv = previousTrackIv;
    this.reVol = reVol;
    this.rlDynamicLyricRoot = rlDynamicLyricRoot;
    this.seekBarPrg = seekBarPrg;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.songPlayLlyt = songPlayLlyt;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvRlLeft = tbvRlLeft;
    this.tbvRlRight = tbvRlRight;
    this.tvDynamicLyrics = tvDynamicLyrics;
    this.tvNowTime = tvNowTime;
    this.tvSleep = tvSleep;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
    this.tvVolume1 = tvVolume1;
    this.volumnSeekBar = volumnSeekBar;
    this.volumnSeekBar1 = volumnSeekBar1;
  }

  /**
   * Fulfils the ViewBinding contract by returning the layout's top FrameLayout, the view to hand
   * to whatever displays this layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, the root's own layout parameters
   * from the XML are not applied at inflate time, and the caller must add the returned root to the
   * view hierarchy itself.
   */
  @NonNull
  public static ActivitySongPlayBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates first and attaches second, instead of letting the inflater attach. This keeps the
   * returned view the layout root in both cases.
   */
  @NonNull
  public static ActivitySongPlayBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater would return the parent rather than the
    // layout root, and bind would then search and cast the parent. The parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_song_play_backup, parent, false);
    // Requesting an attach with a null parent makes parent.addView throw a NullPointerException,
    // so attachToParent may only be true when a parent is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a FrameLayout holding every required
   * ID. If the root is another type, the cast further down throws ClassCastException, but only
   * once every lookup before it has succeeded; otherwise the missing-view exception comes first.
   */
  @NonNull
  public static ActivitySongPlayBackupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its ID is then reported.
    int id;
    // id is reassigned just before each lookup, so on a break it holds exactly the ID that failed.
    // When several views are missing, the order of these checks decides which one is reported: if
    // both iv_pause and tv_time are absent, only iv_pause is named, because it is checked first.
    missingId: {
      id = R.id.cornerview;
      // The type argument is inferred from the variable. A view of a different class registered
      // under this ID therefore fails with ClassCastException at the assignment, rather than
      // yielding null and taking the missing-view path.
      LinearLayout cornerview = ViewBindings.findChildViewById(rootView, id);
      if (cornerview == null) {
        break missingId;
      }

      id = R.id.cornerview1;
      LinearLayout cornerview1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerview1 == null) {
        break missingId;
      }

      id = R.id.fram;
      FrameLayout fram = ViewBindings.findChildViewById(rootView, id);
      if (fram == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_lyrics;
      ImageView ivDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.iv_ll;
      ImageView ivLl = ViewBindings.findChildViewById(rootView, id);
      if (ivLl == null) {
        break missingId;
      }

      id = R.id.iv_ll1;
      ImageView ivLl1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLl1 == null) {
        break missingId;
      }

      // Unlike most IDs in this layout, this resource name is camelCase; the R.id constant must
      // match the layout's ID exactly, whatever the field is called.
      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_no_sleep;
      ImageView ivNoSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSleep == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_yueku;
      ImageView ivYueku = ViewBindings.findChildViewById(rootView, id);
      if (ivYueku == null) {
        break missingId;
      }

      id = R.id.lav_main;
      // The layout element under lav_main must be a LottieAnimationView or a subclass of it, or
      // the inferred cast on this assignment fails.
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
      RelativeLayout llDynamicLyrics = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicLyrics == null) {
        break missingId;
      }

      id = R.id.ll_yueku;
      RelativeLayout llYueku = ViewBindings.findChildViewById(rootView, id);
      if (llYueku == null) {
        break missingId;
      }

      id = R.id.next_track_iv;
      ImageView nextTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (nextTrackIv == null) {
        break missingId;
      }

      id = R.id.play_bg_iv;
      ImageView playBgIv = ViewBindings.findChildViewById(rootView, id);
      if (playBgIv == null) {
        break missingId;
      }

      id = R.id.play_bg_mask_iv;
      ImageView playBgMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (playBgMaskIv == null) {
        break missingId;
      }

      id = R.id.previous_track_iv;
      ImageView previousTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (previousTrackIv == null) {
        break missingId;
      }

      id = R.id.re_vol;
      RelativeLayout reVol = ViewBindings.findChildViewById(rootView, id);
      if (reVol == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_lyric_root;
      RelativeLayout rlDynamicLyricRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicLyricRoot == null) {
        break missingId;
      }

      id = R.id.seekBar_prg;
      SeekBar seekBarPrg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPrg == null) {
        break missingId;
      }

      id = R.id.singer_name_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // No lookup and no null check: rootView is declared non-null and is itself the FrameLayout
      // stored here. The cast throws ClassCastException if the root is some other ViewGroup.
      FrameLayout songPlayLlyt = (FrameLayout) rootView;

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

      id = R.id.tbv_rl_right;
      RelativeLayout tbvRlRight = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlRight == null) {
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

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolume1;
      TextView tvVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume1 == null) {
        break missingId;
      }

      id = R.id.volumn_seekBar;
      SeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      id = R.id.volumn_seekBar1;
      SeekBar volumnSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar1 == null) {
        break missingId;
      }

      // Reached only when all lookups above have returned non-null. The root is cast again for the
      // private rootView field, giving the same object as songPlayLlyt.
      return new ActivitySongPlayBackupBinding((FrameLayout) rootView, cornerview, cornerview1, fram,
          ivDynamicLyrics, ivLl, ivLl1, ivMask, ivNoSleep, ivPause, ivPlayList, ivPlayMode,
          ivProduct, ivRight, ivYueku, lavMain, llCenter, llDynamicLyrics, llYueku, nextTrackIv,
          playBgIv, playBgMaskIv, previousTrackIv, reVol, rlDynamicLyricRoot, seekBarPrg,
          singerNameTv, songNameTv, songPlayLlyt, tbvIvLeftImage, tbvRlLeft, tbvRlRight,
          tvDynamicLyrics, tvNowTime, tvSleep, tvTime, tvVolume, tvVolume1, volumnSeekBar,
          volumnSeekBar1);
    }
    // Turns the numeric ID left in id into its full resource name of the form package:id/entry,
    // for example the package followed by :id/iv_pause, so the message identifies the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return contract: callers either get a binding with every
    // field filled or no binding at all, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
