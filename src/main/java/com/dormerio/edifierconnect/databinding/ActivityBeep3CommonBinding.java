/*
 * Holds typed references to the activity_beep3_common layout: two SwitchButton views and one
 * RelativeLayout container under a LinearLayout root. Both inflate overloads build the tree and
 * delegate to bind. Bind resolves the three children by id and builds the holder only if all
 * exist; otherwise it throws with the missing id's name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityBeep3CommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton beep2BtBeepSb;

  @NonNull
  public final SwitchButton beep2SoundBeepMaxSb;

  @NonNull
  public final RelativeLayout beep2SoundMaxLayout;

  private ActivityBeep3CommonBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton beep2BtBeepSb, @NonNull SwitchButton beep2SoundBeepMaxSb,
      @NonNull RelativeLayout beep2SoundMaxLayout) {
    this.rootView = rootView;
    this.beep2BtBeepSb = beep2BtBeepSb;
    this.beep2SoundBeepMaxSb = beep2SoundBeepMaxSb;
    this.beep2SoundMaxLayout = beep2SoundMaxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeep3CommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeep3CommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. A non-null parent
    // only supplies layout params, and attaching then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_beep3_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for beep2_bt_beep_sb, beep2_sound_beep_max_sb and
   * beep2_sound_max_layout in that order. Each result is cast to its declared type, so a
   * mismatched view class throws ClassCastException.
   */
  @NonNull
  public static ActivityBeep3CommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still set to the id searched, so the message names that
    // view. If the first id is missing, the other two are never looked up.
    missingId: {
      id = R.id.beep2_bt_beep_sb;
      SwitchButton beep2BtBeepSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2BtBeepSb == null) {
        break missingId;
      }

      id = R.id.beep2_sound_beep_max_sb;
      SwitchButton beep2SoundBeepMaxSb = ViewBindings.findChildViewById(rootView, id);
      if (beep2SoundBeepMaxSb == null) {
        break missingId;
      }

      id = R.id.beep2_sound_max_layout;
      RelativeLayout beep2SoundMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (beep2SoundMaxLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The LinearLayout cast fails if the layout's
      // top element is another type.
      return new ActivityBeep3CommonBinding((LinearLayout) rootView, beep2BtBeepSb,
          beep2SoundBeepMaxSb, beep2SoundMaxLayout);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
