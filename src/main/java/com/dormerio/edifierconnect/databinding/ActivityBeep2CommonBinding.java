/*
 * Holds typed references to the activity_beep2_common layout: four SwitchButton views, two
 * RelativeLayout containers and one title TextView, all beneath a LinearLayout root. Both inflate
 * overloads build the tree and call bind. Bind resolves each child by id and constructs the holder
 * only when every one is present; otherwise it throws, naming the missing id. Callers read the
 * public fields after binding; the holder keeps no other state.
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

public final class ActivityBeep2CommonBinding implements ViewBinding {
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
   * Private, so the only path to an instance is through bind, which has already rejected every
   * null lookup.
   */
  private ActivityBeep2CommonBinding(@NonNull LinearLayout rootView,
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
   * Returns the LinearLayout that bind received, the same object the inflate overloads produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent no layout params are taken from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityBeep2CommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeep2CommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToRoot is false so the inflater returns the layout's top view, not the parent. A
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_beep2_common, parent, false);
    // Attaching after inflation keeps root as the layout's view for bind. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in field order beneath rootView. Each result is cast to the
   * declared type, so a view with a matching id but a different class throws ClassCastException.
   */
  @NonNull
  public static ActivityBeep2CommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup skip the constructor call. Id keeps the last id assigned,
    // so, for example, a layout lacking layout_start_up_beep_2 is reported by that name even
    // though the five earlier lookups succeeded.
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

      // Reached only when all seven lookups succeeded. The cast to LinearLayout throws if the root
      // is another type.
      return new ActivityBeep2CommonBinding((LinearLayout) rootView, beep2BtBeepSb, beep2LightBeepSb,
          beep2SoundBeepLayout, beep2SoundBeepSb, beep2StartUpBeepSb, layoutStartUpBeep2,
          tvStartUpBeepTitle);
    }
    // Resolves the remaining id to its resource name so the message identifies the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
