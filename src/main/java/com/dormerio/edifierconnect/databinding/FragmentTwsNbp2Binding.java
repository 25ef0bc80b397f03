/*
 * Turns the fragment_tws_nbp2 layout into a set of typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. Every field is final and set once, so
 * a binding stays tied to the one tree it was built from. If any child is absent, bind throws
 * before a binding exists and names the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentTwsNbp2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose ConstraintLayout return type lets callers
   * use the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imgBoxStatus;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView imgLeftStatus;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRightStatus;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final RecyclerView recyclerControl;

  @NonNull
  public final TextView sleepMusic;

  /**
   * Declared as a ConstraintLayout here, while the fragment_tws_nbs binding declares the same
   * sound_bar_layout id as a LinearLayout. The field type must match the widget in this particular
   * layout, because bind assigns the lookup result directly to this type.
   */
  @NonNull
  public final ConstraintLayout soundBarLayout;

  @NonNull
  public final TextView textBoxStatus;

  @NonNull
  public final TextView textLeftStatus;

  @NonNull
  public final TextView textRightStatus;

  @NonNull
  public final TextView tvAmbientGain0;

  @NonNull
  public final TextView tvAmbientGain1;

  @NonNull
  public final TextView tvAmbientGain2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call in bind exactly. Many neighbouring parameters
   * share a type, for example five ImageViews and six TextViews, so a swap would still compile and
   * silently bind the wrong view.
   */
  private FragmentTwsNbp2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull ImageView imgBoxStatus,
      @NonNull ImageView imgHiResLogo, @NonNull ImageView imgLeftStatus,
      @NonNull ImageView imgProduct, @NonNull ImageView imgRightStatus,
      @NonNull LinearLayout layoutBattery, @NonNull ImageView qcmLogoIv,
      @NonNull RecyclerView recyclerControl, @NonNull TextView sleepMusic,
      @NonNull ConstraintLayout soundBarLayout, @NonNull TextView textBoxStatus,
      @NonNull TextView textLeftStatus, @NonNull TextView textRightStatus,
      @NonNull TextView tvAmbientGain0, @NonNull TextView tvAmbientGain1,
      @NonNull TextView tvAmbientGain2) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.imgBoxStatus = imgBoxStatus;
    this.imgHiResLogo = imgHiResLogo;
    this.imgLeftStatus = imgLeftStatus;
    this.imgProduct = imgProduct;
    this.imgRightStatus = imgRightStatus;
    this.layoutBattery = layoutBattery;
    this.qcmLogoIv = qcmLogoIv;
    this.recyclerControl = recyclerControl;
    this.sleepMusic = sleepMusic;
    this.soundBarLayout = soundBarLayout;
    this.textBoxStatus = textBoxStatus;
    this.textLeftStatus = textLeftStatus;
    this.textRightStatus = textRightStatus;
    this.tvAmbientGain0 = tvAmbientGain0;
    this.tvAmbientGain1 = tvAmbientGain1;
    this.tvAmbientGain2 = tvAmbientGain2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTwsNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwsNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent rather
    // than the layout root, and bind would then search the wrong view. Passing the parent still
    // lets the root get layout params made for that container.
    View root = inflater.inflate(R.layout.fragment_tws_nbp2, parent, false);
    // When attachToParent is true, parent must be non-null, because the add is done here by hand
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // In both cases bind receives the layout root itself, so the attached and detached paths run
    // the same lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentTwsNbp2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first miss. For example, if guideline10 and guideline11 are found
      // but imgBoxStatus is not, id still holds R.id.imgBoxStatus when the block is left, and the
      // fifteen views after it are never searched.
      id = R.id.guideline10;
      // findChildViewById returns a generic type, so if the view with this id has a different
      // class, this assignment fails with ClassCastException instead of producing null.
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.imgBoxStatus;
      ImageView imgBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxStatus == null) {
        break missingId;
      }

      id = R.id.imgHiResLogo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.imgLeftStatus;
      ImageView imgLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftStatus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgRightStatus;
      ImageView imgRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgRightStatus == null) {
        break missingId;
      }

      id = R.id.layoutBattery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.recycler_control;
      RecyclerView recyclerControl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerControl == null) {
        break missingId;
      }

      id = R.id.sleep_music;
      TextView sleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (sleepMusic == null) {
        break missingId;
      }

      id = R.id.sound_bar_layout;
      ConstraintLayout soundBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBarLayout == null) {
        break missingId;
      }

      id = R.id.textBoxStatus;
      TextView textBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (textBoxStatus == null) {
        break missingId;
      }

      id = R.id.textLeftStatus;
      TextView textLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLeftStatus == null) {
        break missingId;
      }

      id = R.id.textRightStatus;
      TextView textRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRightStatus == null) {
        break missingId;
      }

      id = R.id.tvAmbientGain0;
      TextView tvAmbientGain0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientGain0 == null) {
        break missingId;
      }

      id = R.id.tvAmbientGain1;
      TextView tvAmbientGain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientGain1 == null) {
        break missingId;
      }

      id = R.id.tvAmbientGain2;
      TextView tvAmbientGain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbientGain2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is never searched for, only cast,
      // so a layout whose root is not a ConstraintLayout fails here with ClassCastException after
      // every child has been found.
      return new FragmentTwsNbp2Binding((ConstraintLayout) rootView, guideline10, guideline11,
          imgBoxStatus, imgHiResLogo, imgLeftStatus, imgProduct, imgRightStatus, layoutBattery,
          qcmLogoIv, recyclerControl, sleepMusic, soundBarLayout, textBoxStatus, textLeftStatus,
          textRightStatus, tvAmbientGain0, tvAmbientGain1, tvAmbientGain2);
    }
    // getResourceName returns the package:type/entry form, so a missing imgProduct gives a message
    // ending in :id/imgProduct rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a plain NullPointerException, so callers can tell a missing view from other
    // null errors only by this message prefix, not by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
