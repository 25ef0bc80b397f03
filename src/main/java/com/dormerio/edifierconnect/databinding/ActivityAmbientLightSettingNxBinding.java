/*
 * Holds typed references to the views of the activity_ambient_light_setting_nx layout, whose top
 * element is a ScrollView, so callers reach its sixteen child views without their own lookups.
 * Either inflate overload builds the view tree and hands its root to bind. Bind can also be called
 * directly on a tree inflated elsewhere. It finds each required child by id and passes them all to
 * the private constructor. A missing child stops binding with an exception that names the id.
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

public final class ActivityAmbientLightSettingNxBinding implements ViewBinding {
  /**
   * Top of the bound tree. Bind casts its argument to ScrollView before storing it, so a layout
   * with another top element type fails with ClassCastException instead of yielding a holder.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is set once in the constructor. Bind reaches the constructor only after
   * every lookup succeeded, so no field of a returned instance is null.
   */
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
  public final TextView brightnessTipTv;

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
   * Private, so instances come only from bind. It stores the references as given and does no
   * checks of its own.
   */
  private ActivityAmbientLightSettingNxBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addColorIv, @NonNull EditText bEt, @NonNull LinearLayout bLlyt,
      @NonNull CircleTextView brightnessCtv, @NonNull PaletteBrightnessProgress brightnessProgress,
      @NonNull TextView brightnessTipTv, @NonNull TextView brightnessTv, @NonNull EditText colorEt,
      @NonNull LinearLayout colorLlyt, @NonNull ColorPickerView colorPickerView,
      @NonNull RecyclerView colorRv, @NonNull EditText gEt, @NonNull LinearLayout gLlyt,
      @NonNull RelativeLayout paletteRlyt, @NonNull EditText rEt, @NonNull LinearLayout rLlyt) {
    this.rootView = rootView;
    this.addColorIv = addColorIv;
    this.bEt = bEt;
    this.bLlyt = bLlyt;
    this.brightnessCtv = brightnessCtv;
    this.brightnessProgress = brightnessProgress;
    this.brightnessTipTv = brightnessTipTv;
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

  /**
   * Returns the ScrollView that bind received, the view the ViewBinding contract exposes as this
   * holder's root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has no container to build layout
   * params for the root from, and nothing is attached.
   */
  @NonNull
  public static ActivityAmbientLightSettingNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbientLightSettingNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The inflater then returns
    // the layout's own root rather than the parent, and a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_ambient_light_setting_nx, parent, false);
    // Attaching is done here by hand so the returned root stays the layout's top view. The parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbientLightSettingNxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so only the first missing view is reported. For example, if b_et is absent, id
    // equals R.id.b_et and the fourteen later lookups never run.
    missingId: {
      id = R.id.add_color_iv;
      // The result is cast to the declared type, so a view that has the right id but a different
      // class fails with ClassCastException.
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

      id = R.id.brightness_ctv;
      CircleTextView brightnessCtv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessCtv == null) {
        break missingId;
      }

      id = R.id.brightness_progress;
      PaletteBrightnessProgress brightnessProgress = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgress == null) {
        break missingId;
      }

      id = R.id.brightness_tip_tv;
      TextView brightnessTipTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTipTv == null) {
        break missingId;
      }

      id = R.id.brightness_tv;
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

      id = R.id.color_picker_view;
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

      id = R.id.palette_rlyt;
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

      // Reached only when all sixteen lookups found a view.
      return new ActivityAmbientLightSettingNxBinding((ScrollView) rootView, addColorIv, bEt,
          bLlyt, brightnessCtv, brightnessProgress, brightnessTipTv, brightnessTv, colorEt,
          colorLlyt, colorPickerView, colorRv, gEt, gLlyt, paletteRlyt, rEt, rLlyt);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
