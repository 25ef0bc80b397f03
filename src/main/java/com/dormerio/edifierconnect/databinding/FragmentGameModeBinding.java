/*
 * Binds the fragment_game_mode layout: a background image, an on control and an off control each
 * made of a layout, an icon and a label, and a logo image, all under a RelativeLayout root.
 * inflate builds the view tree and hands its root to bind. bind fills all nine view fields and
 * throws if any of the eight looked-up ids is missing, so every public field of a returned
 * instance is set.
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

public final class FragmentGameModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameModeBgIv;

  @NonNull
  public final ImageView gameModeOffIv;

  @NonNull
  public final LinearLayout gameModeOffLlyt;

  @NonNull
  public final TextView gameModeOffTv;

  @NonNull
  public final ImageView gameModeOnIv;

  @NonNull
  public final LinearLayout gameModeOnLlyt;

  @NonNull
  public final TextView gameModeOnTv;

  /**
   * Refers to the root itself, the same object getRoot() returns, because bind casts rootView
   * rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout gameModeRlyt;

  @NonNull
  public final ImageView qcmLogoIv;

  private FragmentGameModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gameModeBgIv,
      @NonNull ImageView gameModeOffIv, @NonNull LinearLayout gameModeOffLlyt,
      @NonNull TextView gameModeOffTv, @NonNull ImageView gameModeOnIv,
      @NonNull LinearLayout gameModeOnLlyt, @NonNull TextView gameModeOnTv,
      @NonNull RelativeLayout gameModeRlyt, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameModeOffIv = gameModeOffIv;
    this.gameModeOffLlyt = gameModeOffLlyt;
    this.gameModeOffTv = gameModeOffTv;
    this.gameModeOnIv = gameModeOnIv;
    this.gameModeOnLlyt = gameModeOnLlyt;
    this.gameModeOnTv = gameModeOnTv;
    this.gameModeRlyt = gameModeRlyt;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout's root comes back instead of parent, then
   * adds it by hand. Calling this with attachToParent true and a null parent throws at addView.
   */
  @NonNull
  public static FragmentGameModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since both casts in this method assume it.
   */
  @NonNull
  public static FragmentGameModeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.game_mode_bg_iv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      id = R.id.game_mode_off_iv;
      ImageView gameModeOffIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOffIv == null) {
        break missingId;
      }

      id = R.id.game_mode_off_llyt;
      LinearLayout gameModeOffLlyt = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOffLlyt == null) {
        break missingId;
      }

      id = R.id.game_mode_off_tv;
      TextView gameModeOffTv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOffTv == null) {
        break missingId;
      }

      id = R.id.game_mode_on_iv;
      ImageView gameModeOnIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOnIv == null) {
        break missingId;
      }

      id = R.id.game_mode_on_llyt;
      LinearLayout gameModeOnLlyt = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOnLlyt == null) {
        break missingId;
      }

      id = R.id.game_mode_on_tv;
      TextView gameModeOnTv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeOnTv == null) {
        break missingId;
      }

      // This cast comes after the seven child lookups, so a missing child is reported before a
      // root of the wrong type can cause a ClassCastException.
      RelativeLayout gameModeRlyt = (RelativeLayout) rootView;

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      return new FragmentGameModeBinding((RelativeLayout) rootView, gameModeBgIv, gameModeOffIv,
          gameModeOffLlyt, gameModeOffTv, gameModeOnIv, gameModeOnLlyt, gameModeOnTv, gameModeRlyt,
          qcmLogoIv);
    }
    // If game_mode_on_tv is absent but qcm_logo_iv is present, id equals R.id.game_mode_on_tv at
    // the break, so the message names that view and qcm_logo_iv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
