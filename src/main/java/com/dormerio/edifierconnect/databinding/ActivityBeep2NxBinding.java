/*
 * Holds typed references to the activity_beep2_nx layout, binding the same seven ids as
 * ActivityBeep2CommonBinding: four SwitchButton views, two RelativeLayout containers and a title
 * TextView under a LinearLayout root. The inflate overloads create the view tree and pass its root
 * to bind. Bind resolves every child by id before construction and throws, naming the first
 * missing id, if any is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityBeep2NxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton beep2BtBeepSb;

  @NonNull
  public final SwitchButton beep2LightBeepSb;

  @NonNull
  public final RelativeLayout beep2SoundBeepLayout;

  @NonNull
  public final SwitchButton beep2SoundBeepSb;

  @NonNull
  public final SwitchButton beep2StartUpBeepSb;

  @NonNull
  public final RelativeLayout layoutStartUpBeep2;

  @NonNull
  public final TextView tvStartUpBeepTitle;

  /**
   * Only bind calls this, after confirming all seven views are non-null, so a returned holder
   * never has an empty field.
   */
  private ActivityBeep2NxBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton beep2BtBeepSb, @NonNull SwitchButton beep2LightBeepSb,
      @NonNull RelativeLayout beep2SoundBeepLayout, @NonNull SwitchButton beep2SoundBeepSb,
      @NonNull SwitchButton beep2StartUpBeepSb, @NonNull RelativeLayout layoutStartUpBeep2,
      @NonNull TextView tvStartUpBeepTitle) {
    this.rootView = rootView;
    this.beep2BtBeepSb = beep2BtBeepSb;
    this.beep2LightBeepSb = beep2LightBeepSb;
    this.beep2SoundBeepLayout = beep2SoundBeepLayout;
    this.beep2SoundBeepSb = beep2SoundBeepSb;
    this.beep2StartUpBeepSb = beep2StartUpBeepSb;
    this.layoutStartUpBeep2 = layoutStartUpBeep2;
    this.tvStartUpBeepTitle = tvStartUpBeepTitle;
  }

  /**
   * Returns the LinearLayout passed to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no container layout params, and nothing is attached.
   */
  @NonNull
  public static ActivityBeep2NxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeep2NxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's own top view. Any parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_beep2_nx, parent, false);
    // Attaching is done by hand afterwards; this requires a non-null parent when attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's LinearLayout root. Children are searched beneath it in
   * field order, and each result is cast to the declared type, so a wrong view class throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBeep2NxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out with id still equal to the id just searched. The report names
    // only that first missing view; for example, if beep2_sound_beep_sb is absent, the last three
    // lookups never run.
    missingId: {
      id = R.id.beep2_bt_beep_sb;
      SwitchButton beep2BtBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2BtBeepSb == null) {
        break missingId;
      }

      id = R.id.beep2_light_beep_sb;
      SwitchButton beep2LightBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2LightBeepSb == null) {
        break missingId;
      }

      id = R.id.beep2_sound_beep_layout;
      RelativeLayout beep2SoundBeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (beep2SoundBeepLayout == null) {
        break missingId;
      }

      id = R.id.beep2_sound_beep_sb;
      SwitchButton beep2SoundBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2SoundBeepSb == null) {
        break missingId;
      }

      id = R.id.beep2_start_up_beep_sb;
      SwitchButton beep2StartUpBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2StartUpBeepSb == null) {
        break missingId;
      }

      id = R.id.layout_start_up_beep_2;
      RelativeLayout layoutStartUpBeep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartUpBeep2 == null) {
        break missingId;
      }

      id = R.id.tv_start_up_beep_title;
      TextView tvStartUpBeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUpBeepTitle == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The LinearLayout cast is the last step that
      // can fail.
      return new ActivityBeep2NxBinding((LinearLayout) rootView, beep2BtBeepSb, beep2LightBeepSb,
          beep2SoundBeepLayout, beep2SoundBeepSb, beep2StartUpBeepSb, layoutStartUpBeep2,
          tvStartUpBeepTitle);
    }
    // Maps the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
