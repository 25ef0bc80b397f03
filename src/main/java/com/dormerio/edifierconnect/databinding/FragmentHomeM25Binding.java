/*
 * Gives typed, final access to the views of the fragment_home_m25 layout. Either inflate overload
 * inflates the layout and passes its root to bind, which looks up each required child by id in a
 * fixed order. bind returns a filled binding only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find, so no caller ever gets a partly filled binding. The root
 * must be a LinearLayout, and getRoot hands back that same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentHomeM25Binding implements ViewBinding {
  /**
   * The inflated root is private and reached only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eqRv;

  @NonNull
  public final ImageView helpSleepIv;

  @NonNull
  public final ImageView inputModeIv;

  @NonNull
  public final LinearLayout inputModeLlyt;

  @NonNull
  public final TextView inputModeTv;

  @NonNull
  public final LinearLayout inputNeckLlyt;

  @NonNull
  public final LinearLayout linearSleepMusic;

  @NonNull
  public final TextView neckBat;

  @NonNull
  public final LinearLayout neckBatLlyt;

  @NonNull
  public final ImageView neckBatStatusIv;

  @NonNull
  public final TextView neckBatTv;

  @NonNull
  public final ImageView otherStatusIv;

  @NonNull
  public final TextView otherStatusTv;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final ImageView qcmLogoIv;

  @NonNull
  public final ImageView trumpetIv;

  @NonNull
  public final RelativeLayout volumnControlRlyt;

  @NonNull
  public final IndicatorSeekBar volumnSeekBar;

  @NonNull
  public final TextView volumnTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already been checked non-null before it is stored.
   */
  private FragmentHomeM25Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView eqRv,
      @NonNull ImageView helpSleepIv, @NonNull ImageView inputModeIv,
      @NonNull LinearLayout inputModeLlyt, @NonNull TextView inputModeTv,
      @NonNull LinearLayout inputNeckLlyt, @NonNull LinearLayout linearSleepMusic,
      @NonNull TextView neckBat, @NonNull LinearLayout neckBatLlyt,
      @NonNull ImageView neckBatStatusIv, @NonNull TextView neckBatTv,
      @NonNull ImageView otherStatusIv, @NonNull TextView otherStatusTv,
      @NonNull ImageView productIv, @NonNull ImageView qcmLogoIv, @NonNull ImageView trumpetIv,
      @NonNull RelativeLayout volumnControlRlyt, @NonNull IndicatorSeekBar volumnSeekBar,
      @NonNull TextView volumnTv) {
    this.rootView = rootView;
    this.eqRv = eqRv;
    this.helpSleepIv = helpSleepIv;
    this.inputModeIv = inputModeIv;
    this.inputModeLlyt = inputModeLlyt;
    this.inputModeTv = inputModeTv;
    this.inputNeckLlyt = inputNeckLlyt;
    this.linearSleepMusic = linearSleepMusic;
    this.neckBat = neckBat;
    this.neckBatLlyt = neckBatLlyt;
    this.neckBatStatusIv = neckBatStatusIv;
    this.neckBatTv = neckBatTv;
    this.otherStatusIv = otherStatusIv;
    this.otherStatusTv = otherStatusTv;
    this.productIv = productIv;
    this.qcmLogoIv = qcmLogoIv;
    this.trumpetIv = trumpetIv;
    this.volumnControlRlyt = volumnControlRlyt;
    this.volumnSeekBar = volumnSeekBar;
    this.volumnTv = volumnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut with no parent and no attachment. With a null parent, the layout root's
   * layout_ attributes have no container to turn into LayoutParams.
   */
  @NonNull
  public static FragmentHomeM25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeM25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so inflate returns the
    // layout's own root rather than the parent, which is the view bind needs. A given parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_m25, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated fragment_home_m25 layout. The cast to LinearLayout at
   * the end fails with ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentHomeM25Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, skipping the
    // return, so id still holds the lookup that failed. Example: if eq_rv is found but
    // help_sleep_iv is not, id equals R.id.help_sleep_iv at the throw, and the later ids are never
    // looked up.
    missingId: {
      id = R.id.eq_rv;
      // findChildViewById returns null when no descendant of the root has this id. Its result is
      // cast unchecked, so a view of another class under this id fails here with
      // ClassCastException instead of reaching the throw.
      RecyclerView eqRv = ViewBindings.findChildViewById(rootView, id);
      if (eqRv == null) {
        break missingId;
      }

      id = R.id.help_sleep_iv;
      ImageView helpSleepIv = ViewBindings.findChildViewById(rootView, id);
      if (helpSleepIv == null) {
        break missingId;
      }

      id = R.id.input_mode_iv;
      ImageView inputModeIv = ViewBindings.findChildViewById(rootView, id);
      if (inputModeIv == null) {
        break missingId;
      }

      id = R.id.input_mode_llyt;
      LinearLayout inputModeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inputModeLlyt == null) {
        break missingId;
      }

      id = R.id.input_mode_tv;
      TextView inputModeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputModeTv == null) {
        break missingId;
      }

      // Only this binding looks up input_neck_llyt. FragmentHomeNxBinding otherwise requires the
      // same ids in the same order.
      id = R.id.input_neck_llyt;
      LinearLayout inputNeckLlyt = ViewBindings.findChildViewById(rootView, id);
      if (inputNeckLlyt == null) {
        break missingId;
      }

      id = R.id.linear_sleep_music;
      LinearLayout linearSleepMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearSleepMusic == null) {
        break missingId;
      }

      id = R.id.neck_bat;
      TextView neckBat = ViewBindings.findChildViewById(rootView, id);
      if (neckBat == null) {
        break missingId;
      }

      id = R.id.neck_bat_llyt;
      LinearLayout neckBatLlyt = ViewBindings.findChildViewById(rootView, id);
      if (neckBatLlyt == null) {
        break missingId;
      }

      id = R.id.neck_bat_status_iv;
      ImageView neckBatStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (neckBatStatusIv == null) {
        break missingId;
      }

      id = R.id.neck_bat_tv;
      TextView neckBatTv = ViewBindings.findChildViewById(rootView, id);
      if (neckBatTv == null) {
        break missingId;
      }

      id = R.id.other_status_iv;
      ImageView otherStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusIv == null) {
        break missingId;
      }

      id = R.id.other_status_tv;
      TextView otherStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusTv == null) {
        break missingId;
      }

      id = R.id.product_iv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      id = R.id.trumpet_iv;
      ImageView trumpetIv = ViewBindings.findChildViewById(rootView, id);
      if (trumpetIv == null) {
        break missingId;
      }

      id = R.id.volumn_control_rlyt;
      RelativeLayout volumnControlRlyt = ViewBindings.findChildViewById(rootView, id);
      if (volumnControlRlyt == null) {
        break missingId;
      }

      id = R.id.volumn_seek_bar;
      IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      id = R.id.volumn_tv;
      TextView volumnTv = ViewBindings.findChildViewById(rootView, id);
      if (volumnTv == null) {
        break missingId;
      }

      // This return is reached only after all nineteen lookups have found their views.
      return new FragmentHomeM25Binding((LinearLayout) rootView, eqRv, helpSleepIv, inputModeIv,
          inputModeLlyt, inputModeTv, inputNeckLlyt, linearSleepMusic, neckBat, neckBatLlyt,
          neckBatStatusIv, neckBatTv, otherStatusIv, otherStatusTv, productIv, qcmLogoIv,
          trumpetIv, volumnControlRlyt, volumnSeekBar, volumnTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
