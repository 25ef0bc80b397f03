/*
 * Gives typed access to R.layout.fragment_ambient_light, with fifteen view fields under a
 * ConstraintLayout root. Among them are a ColorPickerView, a PaletteBrightnessProgress, a
 * HexagonView, a CircleTextView, a RadioGroup, two RadioButtons and a RecyclerView. Both inflate
 * overloads end in bind, which looks up fourteen of the children by ID in a fixed order and throws
 * for the first one missing. The fifteenth, parentClyt, is not looked up but is the root itself,
 * so the holder stores that object twice.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CircleTextView;
import com.dormerio.edifierconnect.view.HexagonView;
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView;
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress;

public final class FragmentAmbientLightBinding implements ViewBinding {
  /**
   * Same object as parentClyt; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ambSpeedIv;

  @NonNull
  public final LinearLayout ambSpeedLlyt;

  /**
   * CircleTextView, HexagonView, ColorPickerView and PaletteBrightnessProgress are this app's own
   * view classes. A view of another class at the matching ID fails with ClassCastException in
   * bind, not with the missing-ID error.
   */
  @NonNull
  public final CircleTextView brightnessCtv;

  @NonNull
  public final LinearLayout brightnessLlyt;

  @NonNull
  public final PaletteBrightnessProgress brightnessProgress;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final HexagonView colorHv;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final LinearLayout colorPreLlyt;

  /**
   * colorfulMode, modeChangeRg and singleMode are bound independently; nothing here ties the
   * RadioButtons to the RadioGroup, which is left to the layout.
   */
  @NonNull
  public final RadioButton colorfulMode;

  @NonNull
  public final RecyclerView lightColorRv;

  @NonNull
  public final RadioGroup modeChangeRg;

  @NonNull
  public final RelativeLayout paletteRlyt;

  /**
   * Unlike the other fields it is not found by lookup: bind sets it to the root view, so it cannot
   * be reported missing and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parentClyt;

  @NonNull
  public final RadioButton singleMode;

  private FragmentAmbientLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ambSpeedIv, @NonNull LinearLayout ambSpeedLlyt,
      @NonNull CircleTextView brightnessCtv, @NonNull LinearLayout brightnessLlyt,
      @NonNull PaletteBrightnessProgress brightnessProgress, @NonNull TextView brightnessTv,
      @NonNull HexagonView colorHv, @NonNull ColorPickerView colorPickerView,
      @NonNull LinearLayout colorPreLlyt, @NonNull RadioButton colorfulMode,
      @NonNull RecyclerView lightColorRv, @NonNull RadioGroup modeChangeRg,
      @NonNull RelativeLayout paletteRlyt, @NonNull ConstraintLayout parentClyt,
      @NonNull RadioButton singleMode) {
    this.rootView = rootView;
    this.ambSpeedIv = ambSpeedIv;
    this.ambSpeedLlyt = ambSpeedLlyt;
    this.brightnessCtv = brightnessCtv;
    this.brightnessLlyt = brightnessLlyt;
    this.brightnessProgress = brightnessProgress;
    this.brightnessTv = brightnessTv;
    this.colorHv = colorHv;
    this.colorPickerView = colorPickerView;
    this.colorPreLlyt = colorPreLlyt;
    this.colorfulMode = colorfulMode;
    this.lightColorRv = lightColorRv;
    this.modeChangeRg = modeChangeRg;
    this.paletteRlyt = paletteRlyt;
    this.parentClyt = parentClyt;
    this.singleMode = singleMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbientLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflater returns the layout root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ambient_light, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbientLightBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID whose view came back
    // null.
    int id;
    // Lookups run in the order shown and stop at the first null. If color_hv were missing, the six
    // views before it are found and id becomes color_hv. Control then leaves the block, and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.amb_speed_iv;
      ImageView ambSpeedIv = ViewBindings.findChildViewById(rootView, R.id.amb_speed_iv);
      if (ambSpeedIv == null) {
        break missingId;
      }

      id = R.id.amb_speed_llyt;
      LinearLayout ambSpeedLlyt = ViewBindings.findChildViewById(rootView, R.id.amb_speed_llyt);
      if (ambSpeedLlyt == null) {
        break missingId;
      }

      id = R.id.brightness_ctv;
      CircleTextView brightnessCtv = ViewBindings.findChildViewById(rootView, R.id.brightness_ctv);
      if (brightnessCtv == null) {
        break missingId;
      }

      id = R.id.brightness_llyt;
      LinearLayout brightnessLlyt = ViewBindings.findChildViewById(rootView, R.id.brightness_llyt);
      if (brightnessLlyt == null) {
        break missingId;
      }

      id = R.id.brightness_progress;
      PaletteBrightnessProgress brightnessProgress = ViewBindings.findChildViewById(rootView, R.id.brightness_progress);
      if (brightnessProgress == null) {
        break missingId;
      }

      id = R.id.brightness_tv;
      TextView brightnessTv = ViewBindings.findChildViewById(rootView, R.id.brightness_tv);
      if (brightnessTv == null) {
        break missingId;
      }

      id = R.id.color_hv;
      HexagonView colorHv = ViewBindings.findChildViewById(rootView, R.id.color_hv);
      if (colorHv == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.color_pre_llyt;
      LinearLayout colorPreLlyt = ViewBindings.findChildViewById(rootView, R.id.color_pre_llyt);
      if (colorPreLlyt == null) {
        break missingId;
      }

      id = R.id.colorful_mode;
      RadioButton colorfulMode = ViewBindings.findChildViewById(rootView, R.id.colorful_mode);
      if (colorfulMode == null) {
        break missingId;
      }

      id = R.id.light_color_rv;
      RecyclerView lightColorRv = ViewBindings.findChildViewById(rootView, R.id.light_color_rv);
      if (lightColorRv == null) {
        break missingId;
      }

      id = R.id.mode_change_rg;
      RadioGroup modeChangeRg = ViewBindings.findChildViewById(rootView, R.id.mode_change_rg);
      if (modeChangeRg == null) {
        break missingId;
      }

      id = R.id.palette_rlyt;
      RelativeLayout paletteRlyt = ViewBindings.findChildViewById(rootView, R.id.palette_rlyt);
      if (paletteRlyt == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, and id is not updated first, so no
      // missing-ID error can come from this step. A root that is not a ConstraintLayout throws
      // ClassCastException here, before single_mode is looked up.
      ConstraintLayout parentClyt = (ConstraintLayout) rootView;

      id = R.id.single_mode;
      RadioButton singleMode = ViewBindings.findChildViewById(rootView, R.id.single_mode);
      if (singleMode == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the holder keeps the same root in both
      // rootView and parentClyt.
      return new FragmentAmbientLightBinding((ConstraintLayout) rootView, ambSpeedIv, ambSpeedLlyt,
          brightnessCtv, brightnessLlyt, brightnessProgress, brightnessTv, colorHv, colorPickerView,
          colorPreLlyt, colorfulMode, lightColorRv, modeChangeRg, paletteRlyt, parentClyt,
          singleMode);
    }
    // getResourceName expands the numeric ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
