/*
 * Binds the popview_like_songs_h180plus layout, exposing three ImageViews and a RecyclerView under
 * a LinearLayout root. Both inflate overloads produce a view tree and pass it to bind, which
 * resolves the four views by id one after another. The binding is built only when every lookup
 * succeeds. Otherwise the method throws a NullPointerException that names the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PopviewLikeSongsH180plusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMusicCircle;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final RecyclerView rcView;

  private PopviewLikeSongsH180plusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMusicCircle, @NonNull ImageView ivMusicPlay,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMusicCircle = ivMusicCircle;
    this.ivMusicPlay = ivMusicPlay;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewLikeSongsH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewLikeSongsH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, but the view is attached only by the addView call
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popview_like_songs_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewLikeSongsH180plusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup, so a break leaves id pointing at the missing
    // view. If ivMusicPlay is absent, the message names it and rcView is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMusicCircle;
      ImageView ivMusicCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCircle == null) {
        break missingId;
      }

      id = R.id.ivMusicPlay;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      return new PopviewLikeSongsH180plusBinding((LinearLayout) rootView, ivClose, ivMusicCircle,
          ivMusicPlay, rcView);
    }
    // Only reached through a break. The root's resources convert the numeric id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
