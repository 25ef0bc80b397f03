/*
 * Connects a music playback screen's layout to that screen object. The constructor looks up each
 * required view by id under a root view and stores it in the matching field of the target. It also
 * wires seven views to the target's single onViewClicked method through debouncing listeners.
 * unbind undoes this exactly once, nulling the target's view fields and then removing the
 * listeners, and a second call throws. The target must have its content inflated before
 * construction, and its bound fields are null after unbind.
 */
package com.dormerio.edifierconnect.music;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dormerio.edifierconnect.R;

/**
 * Keeps the target and the seven clickable views so that unbind can still reach them after the
 * target's own fields are cleared.
 */
public class MusicPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private MusicPlayActivity target;

  /**
   * The clickable views are held here rather than read back from the target, for two reasons.
   * unbind nulls the target fields before detaching listeners, and rl_left_finish has no target
   * field at all.
   */
  private View llDynamicLyricsView;

  private View ivPlayModeView;

  private View ivPreviousTrackView;

  private View ivPlayStatusView;

  private View ivNextTrackView;

  private View ivPlayListView;

  private View rlLeftFinishView;

  /**
   * Searches the activity window's decor view, so this must run after the content view is set.
   * Called earlier, the required lookups find nothing and throw.
   */
  public MusicPlayActivity_ViewBinding(MusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so an id absent under source, or a view of the wrong class, throws
   * during construction. The fields assigned before that point stay set. The quoted strings only
   * name the field or method in that error message.
   */
  public MusicPlayActivity_ViewBinding(final MusicPlayActivity target, View source) {
    this.target = target;

    View view;
    target.fl_root_view = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'fl_root_view'", FrameLayout.class);
    target.iv_play_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_bg, "field 'iv_play_bg'", ImageView.class);
    target.lav_main = Utils.findRequiredViewAsType(source, R.id.lav_main, "field 'lav_main'", LottieAnimationView.class);
    target.rl_dynamic_lyric_root = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_lyric_root, "field 'rl_dynamic_lyric_root'", RelativeLayout.class);
    target.iv_finish_icon = Utils.findRequiredViewAsType(source, R.id.iv_finish_icon, "field 'iv_finish_icon'", ImageView.class);
    // Found untyped and then cast, because the one View is stored on the target, remembered in
    // llDynamicLyricsView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_dynamic_lyrics, "field 'll_dynamic_lyrics' and method 'onViewClicked'");
    target.ll_dynamic_lyrics = Utils.castView(view, R.id.ll_dynamic_lyrics, "field 'll_dynamic_lyrics'", LinearLayout.class);
    llDynamicLyricsView = view;
    // The debouncing listener drops a click that arrives before its posted reset has run, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.iv_dynamic_lyrics = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_lyrics, "field 'iv_dynamic_lyrics'", ImageView.class);
    target.tv_dynamic_lyrics = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_lyrics, "field 'tv_dynamic_lyrics'", TextView.class);
    target.iv_vol_icon = Utils.findRequiredViewAsType(source, R.id.iv_vol_icon, "field 'iv_vol_icon'", ImageView.class);
    target.ll_vol_rootview = Utils.findRequiredViewAsType(source, R.id.ll_vol_rootview, "field 'll_vol_rootview'", LinearLayout.class);
    target.iv_vol = Utils.findRequiredViewAsType(source, R.id.iv_vol, "field 'iv_vol'", ImageView.class);
    target.sb_vol = Utils.findRequiredViewAsType(source, R.id.sb_vol, "field 'sb_vol'", SeekBar.class);
    target.tv_vol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tv_vol'", TextView.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
    target.tv_singer_name = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tv_singer_name'", TextView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
    target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tv_now_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'iv_play_mode' and method 'onViewClicked'");
    target.iv_play_mode = Utils.castView(view, R.id.iv_play_mode, "field 'iv_play_mode'", ImageView.class);
    ivPlayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_track, "field 'iv_previous_track' and method 'onViewClicked'");
    target.iv_previous_track = Utils.castView(view, R.id.iv_previous_track, "field 'iv_previous_track'", ImageView.class);
    ivPreviousTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_status, "field 'iv_play_status' and method 'onViewClicked'");
    target.iv_play_status = Utils.castView(view, R.id.iv_play_status, "field 'iv_play_status'", ImageView.class);
    ivPlayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_track, "field 'iv_next_track' and method 'onViewClicked'");
    target.iv_next_track = Utils.castView(view, R.id.iv_next_track, "field 'iv_next_track'", ImageView.class);
    ivNextTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_list, "field 'iv_play_list' and method 'onViewClicked'");
    target.iv_play_list = Utils.castView(view, R.id.iv_play_list, "field 'iv_play_list'", ImageView.class);
    ivPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only, with no click handling attached.
    target.iv_play_mask_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_mask_bg, "field 'iv_play_mask_bg'", ImageView.class);
    // Bound for clicks only. The target has no field for rl_left_finish, so rlLeftFinishView is
    // the only reference to it made here.
    view = Utils.findRequiredView(source, R.id.rl_left_finish, "method 'onViewClicked'");
    rlLeftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicPlayActivity target = this.target;
    // Reading and then clearing target first makes any second unbind throw here instead of
    // reaching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the target object itself
    // stays alive.
    target.fl_root_view = null;
    target.iv_play_bg = null;
    target.lav_main = null;
    target.rl_dynamic_lyric_root = null;
    target.iv_finish_icon = null;
    target.ll_dynamic_lyrics = null;
    target.iv_dynamic_lyrics = null;
    target.tv_dynamic_lyrics = null;
    target.iv_vol_icon = null;
    target.ll_vol_rootview = null;
    target.iv_vol = null;
    target.sb_vol = null;
    target.tv_vol = null;
    target.ll_center = null;
    target.iv_product = null;
    target.tv_song_name = null;
    target.tv_singer_name = null;
    target.sb_progress = null;
    target.tv_now_time = null;
    target.tv_time = null;
    target.iv_play_mode = null;
    target.iv_previous_track = null;
    target.iv_play_status = null;
    target.iv_next_track = null;
    target.iv_play_list = null;
    target.iv_play_mask_bg = null;

    // Each listener captures the final target, so clearing them stops the views from keeping the
    // activity reachable. The fields are then nulled so this binding holds no views either.
    llDynamicLyricsView.setOnClickListener(null);
    llDynamicLyricsView = null;
    ivPlayModeView.setOnClickListener(null);
    ivPlayModeView = null;
    ivPreviousTrackView.setOnClickListener(null);
    ivPreviousTrackView = null;
    ivPlayStatusView.setOnClickListener(null);
    ivPlayStatusView = null;
    ivNextTrackView.setOnClickListener(null);
    ivNextTrackView = null;
    ivPlayListView.setOnClickListener(null);
    ivPlayListView = null;
    rlLeftFinishView.setOnClickListener(null);
    rlLeftFinishView = null;
  }
}
