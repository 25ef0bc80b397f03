/*
 * Binds R.layout.fragment_amb_color_block_evo, a ConstraintLayout root with an IndicatorSeekBar, a
 * TextView, two RecyclerViews and an ImageView. The inflate overloads produce the root view and
 * hand it to bind, which resolves the five children by ID in a set order. A complete set goes to
 * the private constructor; the first missing ID ends in a NullPointerException instead.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentAmbColorBlockEvoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IndicatorSeekBar comes from the com.warkiz widget library; a view of another class at
   * R.id.brightness_seek_bar would fail with ClassCastException at the typed assignment in bind,
   * not with the missing-ID error.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessValues;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final RecyclerView lightRv;

  @NonNull
  public final ImageView productIv;

  private FragmentAmbColorBlockEvoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull TextView brightnessValues,
      @NonNull RecyclerView colorRv, @NonNull RecyclerView lightRv,
      @NonNull ImageView productIv) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessValues = brightnessValues;
    this.colorRv = colorRv;
    this.lightRv = lightRv;
    this.productIv = productIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbColorBlockEvoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbColorBlockEvoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below, so root is always the inflated layout's root.
    View root = inflater.inflate(R.layout.fragment_amb_color_block_evo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbColorBlockEvoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the labeled block reports
    // the one that failed.
    int id;
    missingId: {
      id = R.id.brightness_seek_bar;
      IndicatorSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, R.id.brightness_seek_bar);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightness_values;
      TextView brightnessValues = ViewBindings.findChildViewById(rootView, R.id.brightness_values);
      if (brightnessValues == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, R.id.color_rv);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.light_rv;
      RecyclerView lightRv = ViewBindings.findChildViewById(rootView, R.id.light_rv);
      if (lightRv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, R.id.product_iv);
      if (productIv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentAmbColorBlockEvoBinding((ConstraintLayout) rootView, brightnessSeekBar,
          brightnessValues, colorRv, lightRv, productIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
