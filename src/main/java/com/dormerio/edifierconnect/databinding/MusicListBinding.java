/*
 * Binds the music_list layout: a LinearLayout root with two ImageViews, a RecyclerView and two
 * TextViews below it. inflate builds the tree and delegates to bind. bind finds each child by id
 * in a fixed order and either returns the assembled binding or throws, naming the first absent id.
 * The root is also published as linearMusicListBack, so that field and getRoot() return one
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Refers to the root itself, not a child; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout linearMusicListBack;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private MusicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout linearMusicListBack,
      @NonNull RecyclerView rcView, @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.linearMusicListBack = linearMusicListBack;
    this.rcView = rcView;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done separately below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // This cast reads no id, so id still holds R.id.ivSwitch. It cannot produce a missing-view
      // error, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout linearMusicListBack = (LinearLayout) rootView;

      id = R.id.rcView;
      // bind only locates the RecyclerView. Nothing here sets its layout manager or adapter.
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MusicListBinding((LinearLayout) rootView, ivBack, ivSwitch, linearMusicListBack,
          rcView, tvSwitch, tvTitle);
    }
    // id is the value set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
