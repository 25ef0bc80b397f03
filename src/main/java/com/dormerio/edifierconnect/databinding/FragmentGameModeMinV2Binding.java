/*
 * Gives typed access to the views of the fragment_game_mode_min_v2 layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and hand the root to bind. bind can
 * also be called on a root inflated elsewhere. It looks up eight child views by id and passes
 * them, with the root, to the private constructor. Every field is final and set once, so after
 * bind returns the views are read straight from the public fields, and getRoot yields the root.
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

public final class FragmentGameModeMinV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root both here and to gameModeRlyt.
   */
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
   * Not found by id: this is the root view itself, so it and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout gameModeRlyt;

  @NonNull
  public final ImageView qcmLogoIv;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentGameModeMinV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ImageView gameModeOffIv,
      @NonNull LinearLayout gameModeOffLlyt, @NonNull TextView gameModeOffTv,
      @NonNull ImageView gameModeOnIv, @NonNull LinearLayout gameModeOnLlyt,
      @NonNull TextView gameModeOnTv, @NonNull RelativeLayout gameModeRlyt,
      @NonNull ImageView qcmLogoIv) {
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
  public static FragmentGameModeMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are generated for the root from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameModeMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build LayoutParams and the
    // attaching is done below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_mode_min_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeMinV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so a break leaves id naming the first missing
    // view and skips the rest. For example, if game_mode_off_tv is absent, three lookups succeed
    // and id ends as R.id.game_mode_off_tv.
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

      // A root that is not a RelativeLayout throws ClassCastException here, but only after the
      // seven lookups above have succeeded.
      RelativeLayout gameModeRlyt = (RelativeLayout) rootView;

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      return new FragmentGameModeMinV2Binding((RelativeLayout) rootView, gameModeBgIv,
          gameModeOffIv, gameModeOffLlyt, gameModeOffTv, gameModeOnIv, gameModeOnLlyt,
          gameModeOnTv, gameModeRlyt, qcmLogoIv);
    }
    // Reached only by a break. The resource name makes the message name the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
