/*
 * Maps the views of the game mode layout onto typed fields, so a fragment can reach seven child
 * views without repeated lookups. Both inflate methods end in bind, and a root inflated elsewhere
 * can be passed to bind directly. bind checks each required id in turn. It either builds the
 * binding with every view found, or throws a NullPointerException naming the first id that is
 * missing. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentGameModeWh950nbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameModeBgIv;

  @NonNull
  public final ImageView ivModeCinema;

  @NonNull
  public final ImageView ivModeGame;

  @NonNull
  public final ImageView ivModeMusic;

  @NonNull
  public final LinearLayout llModeCinema;

  @NonNull
  public final LinearLayout llModeGame;

  @NonNull
  public final LinearLayout llModeMusic;

  /**
   * Private, so instances come only from bind, which has already checked every view against null.
   */
  private FragmentGameModeWh950nbBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull ImageView ivModeCinema,
      @NonNull ImageView ivModeGame, @NonNull ImageView ivModeMusic,
      @NonNull LinearLayout llModeCinema, @NonNull LinearLayout llModeGame,
      @NonNull LinearLayout llModeMusic) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.ivModeCinema = ivModeCinema;
    this.ivModeGame = ivModeGame;
    this.ivModeMusic = ivModeMusic;
    this.llModeCinema = llModeCinema;
    this.llModeGame = llModeGame;
    this.llModeMusic = llModeMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameModeWh950nbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameModeWh950nbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that inflate returns the layout's own
    // root rather than the parent. The parent then only supplies layout parameters, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_game_mode_wh950nb, parent, false);
    if (attachToParent) {
      // Dereferences the nullable parent, so passing attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeWh950nbBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block. The return inside it is reached only when all
    // seven views are found.
    missingId: {
      id = R.id.gameModeBgIv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      id = R.id.ivModeCinema;
      ImageView ivModeCinema = ViewBindings.findChildViewById(rootView, id);
      if (ivModeCinema == null) {
        break missingId;
      }

      id = R.id.ivModeGame;
      ImageView ivModeGame = ViewBindings.findChildViewById(rootView, id);
      if (ivModeGame == null) {
        break missingId;
      }

      id = R.id.ivModeMusic;
      ImageView ivModeMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivModeMusic == null) {
        break missingId;
      }

      id = R.id.llModeCinema;
      LinearLayout llModeCinema = ViewBindings.findChildViewById(rootView, id);
      if (llModeCinema == null) {
        break missingId;
      }

      id = R.id.llModeGame;
      LinearLayout llModeGame = ViewBindings.findChildViewById(rootView, id);
      if (llModeGame == null) {
        break missingId;
      }

      id = R.id.llModeMusic;
      LinearLayout llModeMusic = ViewBindings.findChildViewById(rootView, id);
      if (llModeMusic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentGameModeWh950nbBinding((RelativeLayout) rootView, gameModeBgIv,
          ivModeCinema, ivModeGame, ivModeMusic, llModeCinema, llModeGame, llModeMusic);
    }
    // Converts the numeric id to its resource name, so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
