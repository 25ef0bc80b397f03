/*
 * Finds the views of a home screen layout inside a given root view and stores them in fields of
 * HecateHomeFragment. It also wires the noise-cancel and ambient-sound rows to the fragment's
 * onViewClicked. The constructor does every lookup at once and stops at the first missing or
 * mistyped view, so the layout must hold every listed id with a compatible class. unbind is the
 * matching teardown: it empties the fragment's view fields, detaches both listeners, and may run
 * only once per binding.
 */
package com.dormerio.edifierconnect.hecate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.TextViewWithoutPadding;

public class HecateHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HecateHomeFragment target;

  /**
   * Held so unbind can remove the noise-cancel row's listener after the fragment's own field for
   * that row has already been cleared.
   */
  private View view7f0904de;

  private View view7f090081;

  /**
   * source must be the inflated root containing every id below. A required lookup throws
   * IllegalStateException naming the field when its id is absent, and castView throws when the
   * view has the wrong class, leaving the fragment only partly bound.
   */
  public HecateHomeFragment_ViewBinding(final HecateHomeFragment target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.leftGradeRv = Utils.findRequiredViewAsType(source, R.id.left_grade_rv, "field 'leftGradeRv'", RecyclerView.class);
    target.leftBatteryTv = Utils.findRequiredViewAsType(source, R.id.left_battery_tv, "field 'leftBatteryTv'", TextView.class);
    target.rightGradeRv = Utils.findRequiredViewAsType(source, R.id.right_grade_rv, "field 'rightGradeRv'", RecyclerView.class);
    target.rightBatteryTv = Utils.findRequiredViewAsType(source, R.id.right_battery_tv, "field 'rightBatteryTv'", TextView.class);
    target.noiseCancelIv = Utils.findRequiredViewAsType(source, R.id.noise_cancel_iv, "field 'noiseCancelIv'", ImageView.class);
    // The noise-cancel row is fetched once and used both as a field and as a click source, so the
    // same View instance ends up in the fragment and in view7f0904de.
    view = Utils.findRequiredView(source, R.id.noise_cancel_llyt, "field 'noiseCancelLlyt' and method 'onViewClicked'");
    target.noiseCancelLlyt = Utils.castView(view, R.id.noise_cancel_llyt, "field 'noiseCancelLlyt'", LinearLayout.class);
    view7f0904de = view;
    // The debouncing listener filters rapid repeat taps before forwarding. The anonymous class
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ambientSoundIv = Utils.findRequiredViewAsType(source, R.id.ambient_sound_iv, "field 'ambientSoundIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ambient_sound_llyt, "field 'ambientSoundLlyt' and method 'onViewClicked'");
    target.ambientSoundLlyt = Utils.castView(view, R.id.ambient_sound_llyt, "field 'ambientSoundLlyt'", LinearLayout.class);
    view7f090081 = view;
    // Both rows call the same onViewClicked, so the fragment has to tell them apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noiseCancelTv = Utils.findRequiredViewAsType(source, R.id.noise_cancel_tv, "field 'noiseCancelTv'", TextView.class);
    target.ambientSoundTv = Utils.findRequiredViewAsType(source, R.id.ambient_sound_tv, "field 'ambientSoundTv'", TextView.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    target.rotateIv = Utils.findRequiredViewAsType(source, R.id.rotate_iv, "field 'rotateIv'", ImageView.class);
    target.songNameTv = Utils.findRequiredViewAsType(source, R.id.song_name_tv, "field 'songNameTv'", TextView.class);
    target.singerNameTv = Utils.findRequiredViewAsType(source, R.id.singer_name_tv, "field 'singerNameTv'", TextView.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    target.playLlyt = Utils.findRequiredViewAsType(source, R.id.play_llyt, "field 'playLlyt'", LinearLayout.class);
    target.levelRv = Utils.findRequiredViewAsType(source, R.id.level_rv, "field 'levelRv'", RecyclerView.class);
    // levelTv is cast to TextViewWithoutPadding, so a plain TextView with this id in the layout
    // fails the cast.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextViewWithoutPadding.class);
    target.ambientVolumnLlyt = Utils.findRequiredViewAsType(source, R.id.ambient_volumn_llyt, "field 'ambientVolumnLlyt'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.noMusicTv = Utils.findRequiredViewAsType(source, R.id.no_music_tv, "field 'noMusicTv'", TextView.class);
    target.musicInfoLlyt = Utils.findRequiredViewAsType(source, R.id.music_info_llyt, "field 'musicInfoLlyt'", LinearLayout.class);
    target.ambientSubtractIv = Utils.findRequiredViewAsType(source, R.id.ambient_subtract_iv, "field 'ambientSubtractIv'", ImageView.class);
    target.ambientPlusIv = Utils.findRequiredViewAsType(source, R.id.ambient_plus_iv, "field 'ambientPlusIv'", ImageView.class);
    target.playListIv = Utils.findRequiredViewAsType(source, R.id.play_list_iv, "field 'playListIv'", ImageView.class);
    target.electricity_show_llyt = Utils.findRequiredViewAsType(source, R.id.electricity_show_llyt, "field 'electricity_show_llyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HecateHomeFragment target = this.target;
    // Clearing this.target before anything else means a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected even if the fragment object lives on. Any
    // later use of them inside the fragment will hit null.
    target.nameTv = null;
    target.leftGradeRv = null;
    target.leftBatteryTv = null;
    target.rightGradeRv = null;
    target.rightBatteryTv = null;
    target.noiseCancelIv = null;
    target.noiseCancelLlyt = null;
    target.ambientSoundIv = null;
    target.ambientSoundLlyt = null;
    target.noiseCancelTv = null;
    target.ambientSoundTv = null;
    target.iv_pause = null;
    target.rotateIv = null;
    target.songNameTv = null;
    target.singerNameTv = null;
    target.settingIv = null;
    target.playLlyt = null;
    target.levelRv = null;
    target.levelTv = null;
    target.ambientVolumnLlyt = null;
    target.contentView = null;
    target.noMusicTv = null;
    target.musicInfoLlyt = null;
    target.ambientSubtractIv = null;
    target.ambientPlusIv = null;
    target.playListIv = null;
    target.electricity_show_llyt = null;

    // Removing the listeners drops the hold on the fragment that the anonymous listeners give
    // these views.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
