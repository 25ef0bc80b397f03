/*
 * Binds the views of a settings screen to fields of HecateSettingActivity and routes clicks from
 * ten views to its single onViewClicked handler. Lookups all happen in the constructor against one
 * root view. Eight of the clickable rows are bound only for clicks and get no activity field, so
 * their view7f fields here are the only reference kept to them. unbind reverses this once: it
 * nulls the activity's eighteen view fields, then removes all ten listeners.
 */
package com.dormerio.edifierconnect.hecate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class HecateSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which makes a repeated unbind throw.
   */
  private HecateSettingActivity target;

  private View view7f090218;

  private View view7f090467;

  private View view7f09029a;

  private View view7f090780;

  private View view7f0905ce;

  private View view7f0907b4;

  private View view7f09046b;

  private View view7f0905e1;

  private View view7f0901ef;

  private View view7f0903f3;

  /**
   * Uses the window's decor view as the root, so it only works after the activity has set its
   * content view; before that, the first required lookup throws.
   */
  public HecateSettingActivity_ViewBinding(HecateSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist in source. A missing id throws IllegalStateException carrying the
   * quoted description, and a view of the wrong class fails in the cast.
   */
  public HecateSettingActivity_ViewBinding(final HecateSettingActivity target, View source) {
    this.target = target;

    View view;
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.btName = Utils.findRequiredViewAsType(source, R.id.bt_name, "field 'btName'", TextView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", TextView.class);
    target.btVersion = Utils.findRequiredViewAsType(source, R.id.bt_version, "field 'btVersion'", TextView.class);
    target.voiceVersion = Utils.findRequiredViewAsType(source, R.id.voiceVersion, "field 'voiceVersion'", TextView.class);
    target.inearCheckIv = Utils.findRequiredViewAsType(source, R.id.inear_check_iv, "field 'inearCheckIv'", ImageView.class);
    target.tipVolumnIv = Utils.findRequiredViewAsType(source, R.id.tip_volumn_iv, "field 'tipVolumnIv'", ImageView.class);
    target.disconnectBtIv = Utils.findRequiredViewAsType(source, R.id.disconnect_bt_iv, "field 'disconnectBtIv'", ImageView.class);
    target.turnOffIv = Utils.findRequiredViewAsType(source, R.id.turn_off_iv, "field 'turnOffIv'", ImageView.class);
    target.lightSwitchIv = Utils.findRequiredViewAsType(source, R.id.light_switch_iv, "field 'lightSwitchIv'", ImageView.class);
    target.gameModeIv = Utils.findRequiredViewAsType(source, R.id.game_mode_iv, "field 'gameModeIv'", ImageView.class);
    target.rematchIv = Utils.findRequiredViewAsType(source, R.id.rematch_iv, "field 'rematchIv'", ImageView.class);
    target.tapSensitiveIv = Utils.findRequiredViewAsType(source, R.id.tap_sensitive_iv, "field 'tapSensitiveIv'", ImageView.class);
    target.restoreIv = Utils.findRequiredViewAsType(source, R.id.restore_iv, "field 'restoreIv'", ImageView.class);
    target.timingTurnOffIv = Utils.findRequiredViewAsType(source, R.id.timing_turn_off_iv, "field 'timingTurnOffIv'", ImageView.class);
    // editName is both a field and a click source, so the same View is stored on the activity and
    // in view7f090218.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", ImageView.class);
    view7f090218 = view;
    // Each listener captures target and forwards through a debouncing wrapper that filters quick
    // repeat taps. All ten go to one method, so onViewClicked must tell them apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_check_llyt, "field 'menu_check_llyt' and method 'onViewClicked'");
    target.menu_check_llyt = Utils.castView(view, R.id.menu_check_llyt, "field 'menu_check_llyt'", LinearLayout.class);
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // turn_off_llyt is bound only for its click, so the view is kept just in view7f0907b4. Its
    // description string names only the method, for the error message.
    view = Utils.findRequiredView(source, R.id.turn_off_llyt, "method 'onViewClicked'");
    view7f0907b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_mode_llyt, "method 'onViewClicked'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_manual_llyt, "method 'onViewClicked'");
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_llyt, "method 'onViewClicked'");
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing_turn_off_llyt, "method 'onViewClicked'");
    view7f090780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disconnect_bt_llyt, "method 'onViewClicked'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rematch_llyt, "method 'onViewClicked'");
    view7f0905ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding. Any new clickable row needs its own saved-view field here and a matching
    // detach in unbind, or its listener keeps its hold on the activity.
    view = Utils.findRequiredView(source, R.id.light_switch_llyt, "method 'onViewClicked'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HecateSettingActivity target = this.target;
    // Throws on a second call because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eighteen fields assigned in the constructor are cleared; the eight click-only rows
    // have no activity field to clear.
    target.deviceImg = null;
    target.btName = null;
    target.btAdd = null;
    target.btVersion = null;
    target.voiceVersion = null;
    target.inearCheckIv = null;
    target.tipVolumnIv = null;
    target.disconnectBtIv = null;
    target.turnOffIv = null;
    target.lightSwitchIv = null;
    target.gameModeIv = null;
    target.rematchIv = null;
    target.tapSensitiveIv = null;
    target.restoreIv = null;
    target.timingTurnOffIv = null;
    target.editName = null;
    target.contentView = null;
    target.menu_check_llyt = null;

    // Listener removal goes through the saved views because the activity fields are already null
    // and most of these rows never had one. This drops the anonymous listeners' hold on the
    // activity.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f0907b4.setOnClickListener(null);
    view7f0907b4 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f090780.setOnClickListener(null);
    view7f090780 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
