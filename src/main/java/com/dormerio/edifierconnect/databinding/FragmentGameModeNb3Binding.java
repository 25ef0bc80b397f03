/*
 * Binds the fragment_game_mode_nb3 layout to final fields. The inflate overloads inflate it and
 * call bind, and bind finds eight child views by id, stopping at the first one that is absent. No
 * separate public field holds the root; it is reachable only through getRoot.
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

public final class FragmentGameModeNb3Binding implements ViewBinding {
  /**
   * The root handed to bind and cast to RelativeLayout there; getRoot returns it.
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

  @NonNull
  public final ImageView qcmLogoIv;

  /**
   * Only bind calls this, and only after all eight lookups have returned non-null views.
   */
  private FragmentGameModeNb3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ImageView gameModeOffIv,
      @NonNull LinearLayout gameModeOffLlyt, @NonNull TextView gameModeOffTv,
      @NonNull ImageView gameModeOnIv, @NonNull LinearLayout gameModeOnLlyt,
      @NonNull TextView gameModeOnTv, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameModeOffIv = gameModeOffIv;
    this.gameModeOffLlyt = gameModeOffLlyt;
    this.gameModeOffTv = gameModeOffTv;
    this.gameModeOnIv = gameModeOnIv;
    this.gameModeOnLlyt = gameModeOnLlyt;
    this.gameModeOnTv = gameModeOnTv;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameModeNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameModeNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent serves only to build LayoutParams. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_mode_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeNb3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw below, with id
    // still set to the id it searched for. Lookups run in field order, so when two views are
    // missing only the first is reported, for example game_mode_off_iv before qcm_logo_iv.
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

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type passes every lookup and then
      // throws ClassCastException here.
      return new FragmentGameModeNb3Binding((RelativeLayout) rootView, gameModeBgIv, gameModeOffIv,
          gameModeOffLlyt, gameModeOffTv, gameModeOnIv, gameModeOnLlyt, gameModeOnTv, qcmLogoIv);
    }
    // getResourceName maps the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
