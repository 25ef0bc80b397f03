/*
 * ButterKnife binding for NeoTwsFragment that fills eighteen view fields from a given root view
 * and clears them again on unbind. No click handlers are attached, so unbinding only nulls fields.
 */
package com.dormerio.edifierconnect.neobuds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.SoundBar;

public class NeoTwsFragment_ViewBinding implements Unbinder {
  private NeoTwsFragment target;

  /**
   * There is no window-based constructor here, so the caller must pass the fragment's inflated
   * root as source, after that view exists.
   */
  public NeoTwsFragment_ViewBinding(NeoTwsFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws
    // IllegalStateException and aborts the rest of the binding, leaving later fields unset.
    target.leftBatRv = Utils.findRequiredViewAsType(source, R.id.left_bat_rv, "field 'leftBatRv'", RecyclerView.class);
    target.leftBatTv = Utils.findRequiredViewAsType(source, R.id.left_bat_tv, "field 'leftBatTv'", TextView.class);
    target.rightBatRv = Utils.findRequiredViewAsType(source, R.id.right_bat_rv, "field 'rightBatRv'", RecyclerView.class);
    target.rightBatTv = Utils.findRequiredViewAsType(source, R.id.right_bat_tv, "field 'rightBatTv'", TextView.class);
    target.boxBatTv = Utils.findRequiredViewAsType(source, R.id.box_bat_tv, "field 'boxBatTv'", TextView.class);
    target.boxBatRv = Utils.findRequiredViewAsType(source, R.id.box_bat_rv, "field 'boxBatRv'", RecyclerView.class);
    target.soundEffectRv = Utils.findRequiredViewAsType(source, R.id.sound_effect_rv, "field 'soundEffectRv'", RecyclerView.class);
    target.soundText = Utils.findRequiredViewAsType(source, R.id.sound_text, "field 'soundText'", TextView.class);
    target.soundBar = Utils.findRequiredViewAsType(source, R.id.sound_bar, "field 'soundBar'", SoundBar.class);
    target.soundBarLayout = Utils.findRequiredViewAsType(source, R.id.sound_bar_layout, "field 'soundBarLayout'", LinearLayout.class);
    target.twsParentRlyt = Utils.findRequiredViewAsType(source, R.id.tws_parent_rlyt, "field 'twsParentRlyt'", RelativeLayout.class);
    target.leftEarIv = Utils.findRequiredViewAsType(source, R.id.left_ear_iv, "field 'leftEarIv'", ImageView.class);
    target.rightEarIv = Utils.findRequiredViewAsType(source, R.id.right_ear_iv, "field 'rightEarIv'", ImageView.class);
    target.boxBatIv = Utils.findRequiredViewAsType(source, R.id.box_bat_iv, "field 'boxBatIv'", ImageView.class);
    target.boxBatLlyt = Utils.findRequiredViewAsType(source, R.id.box_bat_llyt, "field 'boxBatLlyt'", LinearLayout.class);
    target.leftBatLlyt = Utils.findRequiredViewAsType(source, R.id.left_bat_llyt, "field 'leftBatLlyt'", LinearLayout.class);
    target.rightBatLlyt = Utils.findRequiredViewAsType(source, R.id.right_bat_llyt, "field 'rightBatLlyt'", LinearLayout.class);
    target.re_help_music = Utils.findRequiredViewAsType(source, R.id.re_help_music, "field 're_help_music'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NeoTwsFragment target = this.target;
    // Calling unbind twice throws, because this.target is nulled on the first call and the check
    // trips on the second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to these views, so they can be collected while
    // the fragment object lives on. Fragment code that reads these fields after unbind sees null.
    target.leftBatRv = null;
    target.leftBatTv = null;
    target.rightBatRv = null;
    target.rightBatTv = null;
    target.boxBatTv = null;
    target.boxBatRv = null;
    target.soundEffectRv = null;
    target.soundText = null;
    target.soundBar = null;
    target.soundBarLayout = null;
    target.twsParentRlyt = null;
    target.leftEarIv = null;
    target.rightEarIv = null;
    target.boxBatIv = null;
    target.boxBatLlyt = null;
    target.leftBatLlyt = null;
    target.rightBatLlyt = null;
    target.re_help_music = null;
  }
}
