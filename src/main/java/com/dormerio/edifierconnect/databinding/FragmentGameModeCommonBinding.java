/*
 * Binds the fragment_game_mode_common layout: a RelativeLayout root holding a background image and
 * a RecyclerView. inflate builds the tree and hands its root to bind. bind finds both children and
 * throws if either id is absent, so a returned instance always has all of its fields set.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentGameModeCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameModeBgIv;

  @NonNull
  public final RecyclerView gameRv;

  private FragmentGameModeCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameModeBgIv, @NonNull RecyclerView gameRv) {
    this.rootView = rootView;
    this.gameModeBgIv = gameModeBgIv;
    this.gameRv = gameRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameModeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the layout root, which is then added to parent
   * by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentGameModeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_mode_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameModeCommonBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.game_mode_bg_iv;
      ImageView gameModeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (gameModeBgIv == null) {
        break missingId;
      }

      id = R.id.game_rv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      // Unlike the other game mode bindings, no field here refers to the root; both views are
      // children found by id. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragmentGameModeCommonBinding((RelativeLayout) rootView, gameModeBgIv, gameRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
