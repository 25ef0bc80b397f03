/*
 * Binds the dialog_amb_color_select_nx layout into one object with typed public final fields for
 * its eleven views: text labels, image views, the layout containers and an IndicatorSeekBar.
 * inflate builds the tree and bind resolves every id once, so callers reach each view directly
 * without searching. The field types are mixed, with RelativeLayout, ConstraintLayout, ImageView
 * and IndicatorSeekBar among them, so each lookup is assigned to its declared type. bind either
 * returns a binding with every field non-null or throws naming the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class DialogAmbColorSelectNxBinding implements ViewBinding {
  /**
   * Kept private and final; getRoot returns this same LinearLayout that every child below was
   * found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightnessAjustTv;

  @NonNull
  public final RelativeLayout brightnessLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView closeIv2;

  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * Declared as ConstraintLayout while colorLayout is a RelativeLayout, so the two containers need
   * different LayoutParams types when their children are changed.
   */
  @NonNull
  public final ConstraintLayout colorLayout2;

  @NonNull
  public final ImageView deepColorIv;

  @NonNull
  public final TextView deepColorTv;

  @NonNull
  public final ImageView lightColorIv;

  @NonNull
  public final TextView lightColorTv;

  /**
   * Typed as the IndicatorSeekBar widget rather than a platform SeekBar, so its listener and
   * progress API come from that library.
   */
  @NonNull
  public final IndicatorSeekBar volumnSeekBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private DialogAmbColorSelectNxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brightnessAjustTv, @NonNull RelativeLayout brightnessLayout,
      @NonNull ImageView closeIv, @NonNull ImageView closeIv2, @NonNull RelativeLayout colorLayout,
      @NonNull ConstraintLayout colorLayout2, @NonNull ImageView deepColorIv,
      @NonNull TextView deepColorTv, @NonNull ImageView lightColorIv, @NonNull TextView lightColorTv,
      @NonNull IndicatorSeekBar volumnSeekBar) {
    this.rootView = rootView;
    this.brightnessAjustTv = brightnessAjustTv;
    this.brightnessLayout = brightnessLayout;
    this.closeIv = closeIv;
    this.closeIv2 = closeIv2;
    this.colorLayout = colorLayout;
    this.colorLayout2 = colorLayout2;
    this.deepColorIv = deepColorIv;
    this.deepColorTv = deepColorTv;
    this.lightColorIv = lightColorIv;
    this.lightColorTv = lightColorTv;
    this.volumnSeekBar = volumnSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmbColorSelectNxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container; the
    // root's layout_* attributes get no LayoutParams until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmbColorSelectNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies LayoutParams, and addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_amb_color_select_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmbColorSelectNxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The eleven lookups run in field order and the first null exits the block. For example, if
    // close_iv_2 and volumnSeekBar are both missing, four lookups succeed, the fifth fails, and
    // only close_iv_2 is reported.
    missingId: {
      id = R.id.brightness_ajust_tv;
      TextView brightnessAjustTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessAjustTv == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      RelativeLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      // Lookups are assigned to their declared types, so a view in the layout under this id with a
      // different class makes the assignment throw ClassCastException rather than return null.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.close_iv_2;
      ImageView closeIv2 = ViewBindings.findChildViewById(rootView, id);
      if (closeIv2 == null) {
        break missingId;
      }

      id = R.id.color_layout;
      RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_layout2;
      ConstraintLayout colorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout2 == null) {
        break missingId;
      }

      id = R.id.deep_color_iv;
      ImageView deepColorIv = ViewBindings.findChildViewById(rootView, id);
      if (deepColorIv == null) {
        break missingId;
      }

      id = R.id.deep_color_tv;
      TextView deepColorTv = ViewBindings.findChildViewById(rootView, id);
      if (deepColorTv == null) {
        break missingId;
      }

      id = R.id.light_color_iv;
      ImageView lightColorIv = ViewBindings.findChildViewById(rootView, id);
      if (lightColorIv == null) {
        break missingId;
      }

      id = R.id.light_color_tv;
      TextView lightColorTv = ViewBindings.findChildViewById(rootView, id);
      if (lightColorTv == null) {
        break missingId;
      }

      // Last lookup, so a missing seek bar is only detected after the ten views before it have
      // been found.
      id = R.id.volumnSeekBar;
      IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogAmbColorSelectNxBinding((LinearLayout) rootView, brightnessAjustTv,
          brightnessLayout, closeIv, closeIv2, colorLayout, colorLayout2, deepColorIv, deepColorTv,
          lightColorIv, lightColorTv, volumnSeekBar);
    }
    // id was last set by the failing lookup, so getResourceName names that view, for example
    // close_iv_2 in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
