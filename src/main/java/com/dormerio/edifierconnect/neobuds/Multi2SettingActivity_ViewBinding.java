/*
 * ButterKnife binding for Multi2SettingActivity. The constructor looks up views in the given root,
 * writes ten widget fields on the activity, and attaches a debouncing click listener to thirteen
 * views, all of which call the single target.onViewClicked method. unbind reverses this by
 * clearing the activity fields and detaching every listener, and it may run only once per binding
 * object.
 */
package com.dormerio.edifierconnect.neobuds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class Multi2SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private Multi2SettingActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener. Of these, only
   * editName and check_true_llyt also end up in activity fields.
   */
  private View editNameView;

  private View checkTrueLlytView;

  private View clickView2131298228;

  private View tapSensitiveLlytView;

  private View clickView2131296709;

  private View clickView2131297387;

  private View lhdcSettingLlytView;

  private View ldacSettingLlytView;

  private View clickView2131297761;

  private View clickView2131296751;

  private View rematchLlytView;

  private View inearFindLlytView;

  private View inearCheckLlytView;

  public Multi2SettingActivity_ViewBinding(Multi2SettingActivity target) {
    // For an activity, the window decor view is the search root, so any view inflated into its
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Multi2SettingActivity_ViewBinding(final Multi2SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class. The quoted text names the field in that message.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.btName = Utils.findRequiredViewAsType(source, R.id.bt_name, "field 'btName'", EditText.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", TextView.class);
    target.btVersion = Utils.findRequiredViewAsType(source, R.id.bt_version, "field 'btVersion'", TextView.class);
    target.voiceVersion = Utils.findRequiredViewAsType(source, R.id.voiceVersion, "field 'voiceVersion'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener and the field.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", ImageView.class);
    editNameView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_true_llyt, "field 'check_true_llyt' and method 'onViewClicked'");
    target.check_true_llyt = Utils.castView(view, R.id.check_true_llyt, "field 'check_true_llyt'", LinearLayout.class);
    checkTrueLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhdcSettingIv = Utils.findRequiredViewAsType(source, R.id.lhdc_setting_iv, "field 'lhdcSettingIv'", ImageView.class);
    target.lhdcSettingTv = Utils.findRequiredViewAsType(source, R.id.lhdc_setting_tv, "field 'lhdcSettingTv'", TextView.class);
    target.findSettingTv = Utils.findRequiredViewAsType(source, R.id.inear_find_tv, "field 'findSettingTv'", TextView.class);
    // This view is looked up by its numeric id value and gets only a click handler, with no
    // activity field. onViewClicked has to tell it apart by that id.
    view = Utils.findRequiredView(source, 2131298228, "method 'onViewClicked'");
    clickView2131298228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view has only a click binding and none is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tap_sensitive_llyt, "method 'onViewClicked'");
    tapSensitiveLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296709, "method 'onViewClicked'");
    clickView2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297387, "method 'onViewClicked'");
    clickView2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lhdc_setting_llyt, "method 'onViewClicked'");
    lhdcSettingLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ldac_setting_llyt, "method 'onViewClicked'");
    ldacSettingLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297761, "method 'onViewClicked'");
    clickView2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296751, "method 'onViewClicked'");
    clickView2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rematch_llyt, "method 'onViewClicked'");
    rematchLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inear_find_llyt, "method 'onViewClicked'");
    inearFindLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inear_check_llyt, "method 'onViewClicked'");
    inearCheckLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Multi2SettingActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.deviceImg = null;
    target.btName = null;
    target.btAdd = null;
    target.btVersion = null;
    target.voiceVersion = null;
    target.editName = null;
    target.check_true_llyt = null;
    target.lhdcSettingIv = null;
    target.lhdcSettingTv = null;
    target.findSettingTv = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the view tree no longer reaches it.
    editNameView.setOnClickListener(null);
    editNameView = null;
    checkTrueLlytView.setOnClickListener(null);
    checkTrueLlytView = null;
    clickView2131298228.setOnClickListener(null);
    clickView2131298228 = null;
    tapSensitiveLlytView.setOnClickListener(null);
    tapSensitiveLlytView = null;
    clickView2131296709.setOnClickListener(null);
    clickView2131296709 = null;
    clickView2131297387.setOnClickListener(null);
    clickView2131297387 = null;
    lhdcSettingLlytView.setOnClickListener(null);
    lhdcSettingLlytView = null;
    ldacSettingLlytView.setOnClickListener(null);
    ldacSettingLlytView = null;
    clickView2131297761.setOnClickListener(null);
    clickView2131297761 = null;
    clickView2131296751.setOnClickListener(null);
    clickView2131296751 = null;
    rematchLlytView.setOnClickListener(null);
    rematchLlytView = null;
    inearFindLlytView.setOnClickListener(null);
    inearFindLlytView = null;
    inearCheckLlytView.setOnClickListener(null);
    inearCheckLlytView = null;
  }
}
