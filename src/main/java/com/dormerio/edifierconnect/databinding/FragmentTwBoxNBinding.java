/*
 * Binds the fragment_tw_box_n layout to typed references for its 16 child views, along the same
 * inflate-then-bind path as FragmentTwBoxBinding. Here a single RecyclerView, denoiseRv, takes the
 * place of that class's ambience and denoise text views, and lBatteryLlyt is a LinearLayout rather
 * than a ConstraintLayout. Both inflate overloads end in bind, which looks up every required id in
 * order. bind either returns a fully populated instance through the private constructor or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioRippleBar;
import com.dormerio.edifierconnect.view.SoundBar;

@SuppressWarnings("Indentation")
public final class FragmentTwBoxNBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView LImage;

  @NonNull
  public final ImageView RImage;

  @NonNull
  public final DormerioRippleBar batteryBoxErb;

  @NonNull
  public final ImageView batteryBoxIv;

  @NonNull
  public final LinearLayout batteryLlyt;

  @NonNull
  public final TextView batteryTv;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView denoiseRv;

  @NonNull
  public final DormerioRippleBar lBattery;

  /**
   * A LinearLayout here, so code shared with FragmentTwBoxBinding can treat both lBatteryLlyt
   * fields only as their common type, ViewGroup.
   */
  @NonNull
  public final LinearLayout lBatteryLlyt;

  @NonNull
  public final DormerioRippleBar rBattery;

  @NonNull
  public final LinearLayout socBoxLlyt;

  @NonNull
  public final SoundBar soundBar;

  @NonNull
  public final ImageView soundBarIv;

  @NonNull
  public final LinearLayout soundBarLayout;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final TextView testValueTv;

  /**
   * Only bind calls this, after every view has passed its null check, so all fields are non-null
   * as annotated.
   */
  private FragmentTwBoxNBinding(@NonNull LinearLayout rootView, @NonNull ImageView LImage,
      @NonNull ImageView RImage, @NonNull DormerioRippleBar batteryBoxErb,
      @NonNull ImageView batteryBoxIv, @NonNull LinearLayout batteryLlyt, @NonNull TextView batteryTv,
      @NonNull RecyclerView denoiseRv, @NonNull DormerioRippleBar lBattery,
      @NonNull LinearLayout lBatteryLlyt, @NonNull DormerioRippleBar rBattery,
      @NonNull LinearLayout socBoxLlyt, @NonNull SoundBar soundBar, @NonNull ImageView soundBarIv,
      @NonNull LinearLayout soundBarLayout, @NonNull TextView soundText,
      @NonNull TextView testValueTv) {
    this.rootView = rootView;
    this.LImage = LImage;
    this.RImage = RImage;
    this.batteryBoxErb = batteryBoxErb;
    this.batteryBoxIv = batteryBoxIv;
    this.batteryLlyt = batteryLlyt;
    this.batteryTv = batteryTv;
    this.denoiseRv = denoiseRv;
    this.lBattery = lBattery;
    this.lBatteryLlyt = lBatteryLlyt;
    this.rBattery = rBattery;
    this.socBoxLlyt = socBoxLlyt;
    this.soundBar = soundBar;
    this.soundBarIv = soundBarIv;
    this.soundBarLayout = soundBarLayout;
    this.soundText = soundText;
    this.testValueTv = testValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwBoxNBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any parent, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwBoxNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_tw_box_n, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwBoxNBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.LImage;
      ImageView LImage = ViewBindings.findChildViewById(rootView, id);
      if (LImage == null) {
        break missingId;
      }

      id = R.id.RImage;
      ImageView RImage = ViewBindings.findChildViewById(rootView, id);
      if (RImage == null) {
        break missingId;
      }

      id = R.id.battery_box_erb;
      DormerioRippleBar batteryBoxErb = ViewBindings.findChildViewById(rootView, id);
      if (batteryBoxErb == null) {
        break missingId;
      }

      id = R.id.battery_box_iv;
      ImageView batteryBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryBoxIv == null) {
        break missingId;
      }

      id = R.id.battery_llyt;
      LinearLayout batteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (batteryLlyt == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.denoiseRv;
      // Assigning the result to a RecyclerView variable casts it, so this id must be on a
      // RecyclerView or a subclass, or a ClassCastException is thrown.
      RecyclerView denoiseRv = ViewBindings.findChildViewById(rootView, id);
      if (denoiseRv == null) {
        break missingId;
      }

      id = R.id.lBattery;
      DormerioRippleBar lBattery = ViewBindings.findChildViewById(rootView, id);
      if (lBattery == null) {
        break missingId;
      }

      id = R.id.lBattery_llyt;
      LinearLayout lBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
      if (lBatteryLlyt == null) {
        break missingId;
      }

      id = R.id.rBattery;
      DormerioRippleBar rBattery = ViewBindings.findChildViewById(rootView, id);
      if (rBattery == null) {
        break missingId;
      }

      id = R.id.soc_box_llyt;
      LinearLayout socBoxLlyt = ViewBindings.findChildViewById(rootView, id);
      if (socBoxLlyt == null) {
        break missingId;
      }

      id = R.id.soundBar;
      SoundBar soundBar = ViewBindings.findChildViewById(rootView, id);
      if (soundBar == null) {
        break missingId;
      }

      id = R.id.soundBar_iv;
      ImageView soundBarIv = ViewBindings.findChildViewById(rootView, id);
      if (soundBarIv == null) {
        break missingId;
      }

      id = R.id.soundBar_layout;
      LinearLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLayout == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.test_value_tv;
      TextView testValueTv = ViewBindings.findChildViewById(rootView, id);
      if (testValueTv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; the root must itself be a LinearLayout or the
      // cast fails.
      return new FragmentTwBoxNBinding((LinearLayout) rootView, LImage, RImage, batteryBoxErb,
          batteryBoxIv, batteryLlyt, batteryTv, denoiseRv, lBattery, lBatteryLlyt, rBattery,
          socBoxLlyt, soundBar, soundBarIv, soundBarLayout, soundText, testValueTv);
    }
    // id still names the failed lookup, so a missing denoiseRv gives a message ending in
    // id/denoiseRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
