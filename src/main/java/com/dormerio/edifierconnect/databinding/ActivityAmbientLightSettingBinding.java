/*
 * Binds the activity_ambient_light_setting layout, a ScrollView root with fifteen child views, to
 * typed final fields. The children include EditTexts, LinearLayouts, a RecyclerView and the app's
 * CircleTextView, PaletteBrightnessProgress and ColorPickerView. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves each child by id in a fixed order. It
 * returns a binding only when all fifteen are present; otherwise it throws a NullPointerException
 * naming the first id that was not found. The field set and lookup order follow the layout's ids,
 * so adding or renaming a view there changes both the constructor and bind.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CircleTextView;
import com.dormerio.edifierconnect.view.colorpicker.ColorPickerView;
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress;

/**
 * Field names are camel case, while most ids are snake case or mixed, such as b_et, add_colorIv
 * and color_rv, so a missing-view message shows the id spelling, not the field name.
 */
public final class ActivityAmbientLightSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addColorIv;

  @NonNull
  public final EditText bEt;

  @NonNull
  public final LinearLayout bLlyt;

  @NonNull
  public final CircleTextView brightnessCtv;

  @NonNull
  public final PaletteBrightnessProgress brightnessProgress;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final EditText colorEt;

  @NonNull
  public final LinearLayout colorLlyt;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final EditText gEt;

  @NonNull
  public final LinearLayout gLlyt;

  @NonNull
  public final RelativeLayout paletteRlyt;

  @NonNull
  public final EditText rEt;

  @NonNull
  public final LinearLayout rLlyt;

  /**
   * The constructor takes the fifteen children in alphabetical field order after the root, and
   * bind passes them in that same order; a mismatch between views of the same type, such as the
   * four EditTexts, would still compile and only show up at run time.
   */
  private ActivityAmbientLightSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addColorIv, @NonNull EditText bEt, @NonNull LinearLayout bLlyt,
      @NonNull CircleTextView brightnessCtv,
      @NonNull PaletteBrightnessProgress brightnessProgress, @NonNull TextView brightnessTv,
      @NonNull EditText colorEt, @NonNull LinearLayout colorLlyt,
      @NonNull ColorPickerView colorPickerView, @NonNull RecyclerView colorRv,
      @NonNull EditText gEt, @NonNull LinearLayout gLlyt, @NonNull RelativeLayout paletteRlyt,
      @NonNull EditText rEt, @NonNull LinearLayout rLlyt) {
    this.rootView = rootView;
    this.addColorIv = addColorIv;
    this.bEt = bEt;
    this.bLlyt = bLlyt;
    this.brightnessCtv = brightnessCtv;
    this.brightnessProgress = brightnessProgress;
    this.brightnessTv = brightnessTv;
    this.colorEt = colorEt;
    this.colorLlyt = colorLlyt;
    this.colorPickerView = colorPickerView;
    this.colorRv = colorRv;
    this.gEt = gEt;
    this.gLlyt = gLlyt;
    this.paletteRlyt = paletteRlyt;
    this.rEt = rEt;
    this.rLlyt = rLlyt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; with
    // attachToParent true the parent must be non-null, since addView is called next.
    View root = inflater.inflate(R.layout.activity_ambient_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbientLightSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a break leaves id at the first missing view;
    // e.g. if colorPickerView is absent, the eight lookups before it succeed, the block exits
    // there, and the six after it are not searched.
    missingId: {
      id = R.id.add_colorIv;
      ImageView addColorIv = ViewBindings.findChildViewById(rootView, id);
      if (addColorIv == null) {
        break missingId;
      }

      id = R.id.b_et;
      EditText bEt = ViewBindings.findChildViewById(rootView, id);
      if (bEt == null) {
        break missingId;
      }

      id = R.id.b_llyt;
      LinearLayout bLlyt = ViewBindings.findChildViewById(rootView, id);
      if (bLlyt == null) {
        break missingId;
      }

      id = R.id.brightnessCtv;
      CircleTextView brightnessCtv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessCtv == null) {
        break missingId;
      }

      id = R.id.brightnessProgress;
      PaletteBrightnessProgress brightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgress == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTv == null) {
        break missingId;
      }

      id = R.id.color_et;
      EditText colorEt = ViewBindings.findChildViewById(rootView, id);
      if (colorEt == null) {
        break missingId;
      }

      id = R.id.color_llyt;
      LinearLayout colorLlyt = ViewBindings.findChildViewById(rootView, id);
      if (colorLlyt == null) {
        break missingId;
      }

      // This lookup comes before color_rv, so if both are missing only colorPickerView is
      // reported.
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.g_et;
      EditText gEt = ViewBindings.findChildViewById(rootView, id);
      if (gEt == null) {
        break missingId;
      }

      id = R.id.g_llyt;
      LinearLayout gLlyt = ViewBindings.findChildViewById(rootView, id);
      if (gLlyt == null) {
        break missingId;
      }

      id = R.id.paletteRlyt;
      RelativeLayout paletteRlyt = ViewBindings.findChildViewById(rootView, id);
      if (paletteRlyt == null) {
        break missingId;
      }

      id = R.id.r_et;
      EditText rEt = ViewBindings.findChildViewById(rootView, id);
      if (rEt == null) {
        break missingId;
      }

      id = R.id.r_llyt;
      LinearLayout rLlyt = ViewBindings.findChildViewById(rootView, id);
      if (rLlyt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, or it throws ClassCastException even
      // when every child was found.
      return new ActivityAmbientLightSettingBinding((ScrollView) rootView, addColorIv, bEt, bLlyt,
          brightnessCtv, brightnessProgress, brightnessTv, colorEt, colorLlyt, colorPickerView,
          colorRv, gEt, gLlyt, paletteRlyt, rEt, rLlyt);
    }
    // getResourceName turns the id into its full package:id/entry name; with the colorPickerView
    // case above, the message ends in id/colorPickerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
