/*
 * Inflates or adopts the fragment_tws_min layout and exposes 16 of its descendant views, plus the
 * RelativeLayout root, through final fields. Both inflate overloads hand the inflated tree to
 * bind. bind looks up each ID in order and either returns a fully populated instance through the
 * private constructor or throws naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.SoundBar;

/**
 * Unlike FragmentTwsDppBinding, it keeps no second field pointing at the root, so getRoot is the
 * only way to reach it.
 */
public final class FragmentTwsMinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ambientSoundTv;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView leftBatIv;

  @NonNull
  public final LinearLayout leftBatLlyt;

  @NonNull
  public final TextView leftBatTipTv;

  @NonNull
  public final TextView leftBatTv;

  @NonNull
  public final ImageView leftEarIv;

  @NonNull
  public final TextView noiseCancelTv;

  @NonNull
  public final ImageView rightBatIv;

  @NonNull
  public final LinearLayout rightBatLlyt;

  @NonNull
  public final TextView rightBatTipTv;

  @NonNull
  public final TextView rightBatTv;

  @NonNull
  public final ImageView rightEarIv;

  /**
   * Declared as SoundBar, so bind fails with ClassCastException if the sound_bar ID belongs to a
   * different view class.
   */
  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final TextView soundText;

  /**
   * Private; bind is the sole caller in this class and reaches it only with every view non-null.
   */
  private FragmentTwsMinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ambientSoundTv, @NonNull LinearLayout left, @NonNull ImageView leftBatIv,
      @NonNull LinearLayout leftBatLlyt, @NonNull TextView leftBatTipTv,
      @NonNull TextView leftBatTv, @NonNull ImageView leftEarIv, @NonNull TextView noiseCancelTv,
      @NonNull ImageView rightBatIv, @NonNull LinearLayout rightBatLlyt,
      @NonNull TextView rightBatTipTv, @NonNull TextView rightBatTv, @NonNull ImageView rightEarIv,
      @NonNull SoundBar soundBar, @NonNull LinearLayout soundBarLayout,
      @NonNull TextView soundText) {
    this.rootView = rootView;
    this.ambientSoundTv = ambientSoundTv;
    this.left = left;
    this.leftBatIv = leftBatIv;
    this.leftBatLlyt = leftBatLlyt;
    this.leftBatTipTv = leftBatTipTv;
    this.leftBatTv = leftBatTv;
    this.leftEarIv = leftEarIv;
    this.noiseCancelTv = noiseCancelTv;
    this.rightBatIv = rightBatIv;
    this.rightBatLlyt = rightBatLlyt;
    this.rightBatTipTv = rightBatTipTv;
    this.rightBatTv = rightBatTv;
    this.rightEarIv = rightEarIv;
    this.soundBar = soundBar;
    this.soundBarLayout = soundBarLayout;
    this.soundText = soundText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent to supply layout params, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTwsMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never allowed to attach, so bind receives the inflated root rather than
    // parent; a non-null parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tws_min, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException; the view
    // is added before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first missing view; the root must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static FragmentTwsMinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ambient_sound_tv;
      TextView ambientSoundTv = ViewBindings.findChildViewById(rootView, id);
      if (ambientSoundTv == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_bat_iv;
      ImageView leftBatIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatIv == null) {
        break missingId;
      }

      id = R.id.left_bat_llyt;
      LinearLayout leftBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (leftBatLlyt == null) {
        break missingId;
      }

      // If left_bat_tip_tv is absent, the break leaves id equal to R.id.left_bat_tip_tv, and the
      // 11 lookups after it are skipped.
      id = R.id.left_bat_tip_tv;
      TextView leftBatTipTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTipTv == null) {
        break missingId;
      }

      id = R.id.left_bat_tv;
      TextView leftBatTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBatTv == null) {
        break missingId;
      }

      id = R.id.left_ear_iv;
      ImageView leftEarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftEarIv == null) {
        break missingId;
      }

      id = R.id.noise_cancel_tv;
      TextView noiseCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancelTv == null) {
        break missingId;
      }

      id = R.id.right_bat_iv;
      ImageView rightBatIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatIv == null) {
        break missingId;
      }

      id = R.id.right_bat_llyt;
      LinearLayout rightBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (rightBatLlyt == null) {
        break missingId;
      }

      id = R.id.right_bat_tip_tv;
      TextView rightBatTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTipTv == null) {
        break missingId;
      }

      id = R.id.right_bat_tv;
      TextView rightBatTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBatTv == null) {
        break missingId;
      }

      id = R.id.right_ear_iv;
      ImageView rightEarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightEarIv == null) {
        break missingId;
      }

      id = R.id.sound_bar;
      SoundBar soundBar = ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.sound_bar_layout;
      LinearLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLayout == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      // All 16 views were found; the cast throws ClassCastException if the root is another view
      // type.
      return new FragmentTwsMinBinding((RelativeLayout) rootView, ambientSoundTv, left, leftBatIv,
          leftBatLlyt, leftBatTipTv, leftBatTv, leftEarIv, noiseCancelTv, rightBatIv, rightBatLlyt,
          rightBatTipTv, rightBatTv, rightEarIv, soundBar, soundBarLayout, soundText);
    }
    // Reached only through a break: the resource name of the ID left in id goes into the exception
    // message, and no instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
