/*
 * Binds the view_sound_pick_up_type1 layout, a LinearLayout root holding a CircleTextView, a
 * PaletteBrightnessProgress, a TextView and a ColorPickerView, all from the app's own view
 * packages. Either inflate overload builds the tree and passes the root to bind. bind looks up the
 * four children in a fixed order and constructs the binding only once all are found, so every
 * public field is non-null on any returned instance.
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
import com.dormerio.edifierconnect.view.CircleTextView;
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView;
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress;

public final class ViewSoundPickUpType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView pickupBrightnessCtv;

  @NonNull
  public final PaletteBrightnessProgress pickupBrightnessProgress;

  @NonNull
  public final TextView pickupBrightnessTv;

  @NonNull
  public final ColorPickerView pickupColorPickerView;

  /**
   * Private, so instances come only from bind after its four lookups succeed.
   */
  private ViewSoundPickUpType1Binding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView pickupBrightnessCtv,
      @NonNull PaletteBrightnessProgress pickupBrightnessProgress,
      @NonNull TextView pickupBrightnessTv, @NonNull ColorPickerView pickupColorPickerView) {
    this.rootView = rootView;
    this.pickupBrightnessCtv = pickupBrightnessCtv;
    this.pickupBrightnessProgress = pickupBrightnessProgress;
    this.pickupBrightnessTv = pickupBrightnessTv;
    this.pickupColorPickerView = pickupColorPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundPickUpType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundPickUpType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.view_sound_pick_up_type1, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundPickUpType1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves its ID in id and jumps past the return. For example, a missing
    // pickup_brightness_tv drops the two views already found and reports
    // R.id.pickup_brightness_tv.
    missingId: {
      id = R.id.pickup_brightness_ctv;
      CircleTextView pickupBrightnessCtv = ViewBindings.findChildViewById(rootView, id);
      if (pickupBrightnessCtv == null) {
        break missingId;
      }

      id = R.id.pickup_brightness_progress;
      PaletteBrightnessProgress pickupBrightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (pickupBrightnessProgress == null) {
        break missingId;
      }

      id = R.id.pickup_brightness_tv;
      TextView pickupBrightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupBrightnessTv == null) {
        break missingId;
      }

      id = R.id.pickup_color_picker_view;
      ColorPickerView pickupColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupColorPickerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException, but only after all four
      // children were found.
      return new ViewSoundPickUpType1Binding((LinearLayout) rootView, pickupBrightnessCtv,
          pickupBrightnessProgress, pickupBrightnessTv, pickupColorPickerView);
    }
    // Converts the failed integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
