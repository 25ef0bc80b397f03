/*
 * Gives typed references to the views of the fragment_eq_r1280db layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from that layout and pass the root to
 * bind. bind looks up all eight required children in a fixed order and stops at the first absent
 * one, reporting its resource name. Only when every lookup succeeds does it cast the root and call
 * the private constructor. getRoot returns that same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentEqR1280dbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpSleepIv;

  /**
   * The declared type comes from the com.warkiz.widget library; the lookup result is cast to it
   * when assigned, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar isbVol;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSoundField;

  @NonNull
  public final LinearLayout linearSleepMusic;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlSoundField;

  @NonNull
  public final TextView tvVolTip;

  private FragmentEqR1280dbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpSleepIv, @NonNull IndicatorSeekBar isbVol, @NonNull ImageView ivCover,
      @NonNull ImageView ivSoundField, @NonNull LinearLayout linearSleepMusic,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlSoundField,
      @NonNull TextView tvVolTip) {
    this.rootView = rootView;
    this.helpSleepIv = helpSleepIv;
    this.isbVol = isbVol;
    this.ivCover = ivCover;
    this.ivSoundField = ivSoundField;
    this.linearSleepMusic = linearSleepMusic;
    this.rcView = rcView;
    this.rlSoundField = rlSoundField;
    this.tvVolTip = tvVolTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqR1280dbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqR1280dbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when true was requested, so parent only lends layout
    // parameters at this point.
    View root = inflater.inflate(R.layout.fragment_eq_r1280db, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqR1280dbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step assigns id before searching, so when a break leaves the block, id names exactly
      // the view that was not found.
      id = R.id.help_sleep_iv;
      ImageView helpSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSleepIv == null) {
        // The break skips every later lookup, so only the first missing view is ever reported,
        // even if several are absent.
        break missingId;
      }

      id = R.id.isbVol;
      IndicatorSeekBar isbVol = ViewBindings.findChildViewById(rootView, id);
      if (isbVol == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSoundField;
      ImageView ivSoundField = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundField == null) {
        break missingId;
      }

      id = R.id.linear_sleep_music;
      LinearLayout linearSleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearSleepMusic == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlSoundField;
      RelativeLayout rlSoundField = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundField == null) {
        break missingId;
      }

      id = R.id.tvVolTip;
      TextView tvVolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVolTip == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new FragmentEqR1280dbBinding((ConstraintLayout) rootView, helpSleepIv, isbVol, ivCover,
          ivSoundField, linearSleepMusic, rcView, rlSoundField, tvVolTip);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
