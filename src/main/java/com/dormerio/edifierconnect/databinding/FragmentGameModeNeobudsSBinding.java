/*
 * Exposes the views of the fragment_game_mode_neobuds_s layout as final public fields. Both
 * inflate overloads end in bind, which resolves eight child views by id in a fixed order, then
 * casts the root to RelativeLayout and builds the instance. Any absent id aborts with a
 * NullPointerException that names it.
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

public final class FragmentGameModeNeobudsSBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; no public field holds the root.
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
   * Called only from bind, with views already checked for null.
   */
  private FragmentGameModeNeobudsSBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentGameModeNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameModeNeobudsSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only shapes the root's
    // LayoutParams. addView then attaches when asked, which requires a non-null parent or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_mode_neobuds_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeNeobudsSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break carries it out of the block. With
    // game_mode_on_llyt missing, five lookups succeed, id is R.id.game_mode_on_llyt, and the
    // remaining two lookups are skipped.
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout, and only once
      // all eight lookups have passed.
      return new FragmentGameModeNeobudsSBinding((RelativeLayout) rootView, gameModeBgIv,
          gameModeOffIv, gameModeOffLlyt, gameModeOffTv, gameModeOnIv, gameModeOnLlyt, gameModeOnTv,
          qcmLogoIv);
    }
    // Converts the failing id to its resource name so the error text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
