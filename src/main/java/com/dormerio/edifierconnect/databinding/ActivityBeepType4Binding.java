/*
 * Binds the activity_beep_type4 layout: a SwitchButton from the kyleduo switchbutton library, an
 * IndicatorSeekBar from the warkiz widget library and a TextView. inflate creates the tree and
 * hands its root to bind. bind requires all three ids below the LinearLayout root and throws,
 * naming the first one it cannot find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityBeepType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field types are library widgets, so the layout must declare these exact classes, or
   * subclasses, under the matching ids.
   */
  @NonNull
  public final SwitchButton clickBeepSb;

  @NonNull
  public final IndicatorSeekBar promptLevelSeekBar;

  @NonNull
  public final TextView tvPromptLevel;

  private ActivityBeepType4Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton clickBeepSb, @NonNull IndicatorSeekBar promptLevelSeekBar,
      @NonNull TextView tvPromptLevel) {
    this.rootView = rootView;
    this.clickBeepSb = clickBeepSb;
    this.promptLevelSeekBar = promptLevelSeekBar;
    this.tvPromptLevel = tvPromptLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeepType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeepType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beep_type4, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested; a null parent here fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeepType4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the three lookups sets which id is reported. If prompt_level_seek_bar and
    // tv_prompt_level are both absent, the message names prompt_level_seek_bar and tv_prompt_level
    // is never searched.
    missingId: {
      id = R.id.click_beep_sb;
      SwitchButton clickBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (clickBeepSb == null) {
        break missingId;
      }

      id = R.id.prompt_level_seek_bar;
      IndicatorSeekBar promptLevelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (promptLevelSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_prompt_level;
      TextView tvPromptLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptLevel == null) {
        break missingId;
      }

      return new ActivityBeepType4Binding((LinearLayout) rootView, clickBeepSb, promptLevelSeekBar,
          tvPromptLevel);
    }
    // Reachable only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
