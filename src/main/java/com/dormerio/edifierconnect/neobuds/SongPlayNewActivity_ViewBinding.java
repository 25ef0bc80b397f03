/*
 * Connects SongPlayNewActivity's fields to the views in its layout and routes their clicks, then
 * undoes both in unbind. The constructor looks each id up under the source view, by default the
 * window's decor view, and casts it to the field's type; ButterKnife's required lookups throw if
 * an id is missing or the view has the wrong type. Eight clickable views all call
 * target.onViewClicked with the clicked view, through DebouncingOnClickListener, which ignores
 * clicks that come too soon after another. Those eight views are kept in private fields so unbind
 * can detach their listeners; unbind works once and throws on a second call.
 */
package com.dormerio.edifierconnect.neobuds;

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

public class SongPlayNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which uses null to detect a repeated unbind.
   */
  private SongPlayNewActivity target;

  /**
   * This and the next seven fields keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View llDynamicLyricsView;

  private View rlMusicLibraryView;

  private View ivPlayModeView;

  private View ivPreviousTrackView;

  private View ivPlayStatusView;

  private View ivNextTrackView;

  private View ivPlayListView;

  private View rlLeftFinishView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public SongPlayNewActivity_ViewBinding(SongPlayNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description in each lookup names the field or method and only appears in the
   * exception message when that view is missing or of the wrong type.
   */
  public SongPlayNewActivity_ViewBinding(final SongPlayNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call for views that only need a
    // field.
    target.fl_root_view = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'fl_root_view'", FrameLayout.class);
    target.iv_play_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_bg, "field 'iv_play_bg'", ImageView.class);
    target.lav_main = Utils.findRequiredViewAsType(source, R.id.lav_main, "field 'lav_main'", LottieAnimationView.class);
    target.rl_dynamic_lyric_root = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_lyric_root, "field 'rl_dynamic_lyric_root'", RelativeLayout.class);
    target.iv_finish_icon = Utils.findRequiredViewAsType(source, R.id.iv_finish_icon, "field 'iv_finish_icon'", ImageView.class);
    // Clickable views are found as a plain View first, then cast for the field, so the same
    // reference serves the field, the listener and the saved copy for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dynamic_lyrics, "field 'll_dynamic_lyrics' and method 'onViewClicked'");
    target.ll_dynamic_lyrics = Utils.castView(view, R.id.ll_dynamic_lyrics, "field 'll_dynamic_lyrics'", LinearLayout.class);
    llDynamicLyricsView = view;
    // Every listener forwards p0, the clicked view, to one onViewClicked, so that method must tell
    // the views apart itself; DebouncingOnClickListener drops a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_dynamic_lyrics = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_lyrics, "field 'iv_dynamic_lyrics'", ImageView.class);
    target.tv_dynamic_lyrics = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_lyrics, "field 'tv_dynamic_lyrics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_music_library, "field 'rl_music_library' and method 'onViewClicked'");
    // The id is prefixed rl but the view is cast to LinearLayout, so the layout must declare a
    // LinearLayout or a subclass here or the cast throws.
    target.rl_music_library = Utils.castView(view, R.id.rl_music_library, "field 'rl_music_library'", LinearLayout.class);
    rlMusicLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_music_library = Utils.findRequiredViewAsType(source, R.id.iv_music_library, "field 'iv_music_library'", ImageView.class);
    target.tv_music_library = Utils.findRequiredViewAsType(source, R.id.tv_music_library, "field 'tv_music_library'", TextView.class);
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
    // This and the next four views, play mode, previous track, play status, next track and play
    // list, share the same click handler.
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
    target.iv_play_mask_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_mask_bg, "field 'iv_play_mask_bg'", ImageView.class);
    // rl_left_finish has no field on the activity, only a click handler, so it is kept solely in
    // rlLeftFinishView.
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
    // The target is read into a local and the field nulled before any other work, so a second
    // unbind finds null and throws.
    SongPlayNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views.
    target.fl_root_view = null;
    target.iv_play_bg = null;
    target.lav_main = null;
    target.rl_dynamic_lyric_root = null;
    target.iv_finish_icon = null;
    target.ll_dynamic_lyrics = null;
    target.iv_dynamic_lyrics = null;
    target.tv_dynamic_lyrics = null;
    target.rl_music_library = null;
    target.iv_music_library = null;
    target.tv_music_library = null;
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

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // onViewClicked on the unbound activity.
    llDynamicLyricsView.setOnClickListener(null);
    llDynamicLyricsView = null;
    rlMusicLibraryView.setOnClickListener(null);
    rlMusicLibraryView = null;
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
