/*
 * Binds the fragment_game_mode_neo layout. inflate inflates it and delegates to bind, which
 * resolves nine child views by id and also keeps the root itself as gameModeRlyt. The instance
 * holds eleven final fields, all set once by the private constructor. A missing view stops binding
 * with a NullPointerException naming that view, so a layout edit that drops or renames one of
 * these ids fails at bind time.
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

public final class FragmentGameModeNeoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object stored in gameModeRlyt.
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
   * Filled from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout gameModeRlyt;

  @NonNull
  public final ImageView imgHiResLogo;

  @NonNull
  public final ImageView qcmLogoIv;

  /**
   * Private, so bind is the single entry point and every instance has all ten views present.
   */
  private FragmentGameModeNeoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ImageView gameModeOffIv,
      @NonNull LinearLayout gameModeOffLlyt, @NonNull TextView gameModeOffTv,
      @NonNull ImageView gameModeOnIv, @NonNull LinearLayout gameModeOnLlyt,
      @NonNull TextView gameModeOnTv, @NonNull RelativeLayout gameModeRlyt,
      @NonNull ImageView imgHiResLogo, @NonNull ImageView qcmLogoIv) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameModeOffIv = gameModeOffIv;
    this.gameModeOffLlyt = gameModeOffLlyt;
    this.gameModeOffTv = gameModeOffTv;
    this.gameModeOnIv = gameModeOnIv;
    this.gameModeOnLlyt = gameModeOnLlyt;
    this.gameModeOnTv = gameModeOnTv;
    this.gameModeRlyt = gameModeRlyt;
    this.imgHiResLogo = imgHiResLogo;
    this.qcmLogoIv = qcmLogoIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameModeNeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameModeNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done by addView below, so parent only supplies LayoutParams.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_game_mode_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeNeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null result, the break skips to the throw with id holding that lookup's id. For
    // instance, if only img_hi_res_logo is missing, the seven earlier lookups and the root cast
    // succeed, qcm_logo_iv is never searched, and the message names img_hi_res_logo.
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

      // Throws ClassCastException when the root is not a RelativeLayout, after the first seven
      // lookups have already run.
      RelativeLayout gameModeRlyt = (RelativeLayout) rootView;

      id = R.id.img_hi_res_logo;
      ImageView imgHiResLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHiResLogo == null) {
        break missingId;
      }

      id = R.id.qcm_logo_iv;
      ImageView qcmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (qcmLogoIv == null) {
        break missingId;
      }

      return new FragmentGameModeNeoBinding((RelativeLayout) rootView, gameModeBgIv, gameModeOffIv,
          gameModeOffLlyt, gameModeOffTv, gameModeOnIv, gameModeOnLlyt, gameModeOnTv, gameModeRlyt,
          imgHiResLogo, qcmLogoIv);
    }
    // Only a break reaches this. The name lookup turns the int id into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
