/*
 * Binds the views of the activity_album_song_list layout to typed final fields under a
 * LinearLayout root: two ImageViews, a nested LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and two TextViews. The inflate overloads inflate the layout and then call bind, which looks up
 * all seven children by id and throws on the first one that is missing. A returned binding
 * therefore always has every view set, and getRoot gives back the LinearLayout at the top.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Field names are camel case, while several ids are snake case or mixed, such as iv_play_list,
 * singerName_tv and songName_tv, so error messages show the id form, not the field name.
 */
public final class ActivityAlbumSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutResult;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  private ActivityAlbumSongListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayList, @NonNull ImageView ivPlayStatus,
      @NonNull LinearLayout llPlay, @NonNull RecyclerView rcView,
      @NonNull SmartRefreshLayout refreshLayoutResult, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv) {
    this.rootView = rootView;
    this.ivPlayList = ivPlayList;
    this.ivPlayStatus = ivPlayStatus;
    this.llPlay = llPlay;
    this.rcView = rcView;
    this.refreshLayoutResult = refreshLayoutResult;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and attaching
    // is decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_album_song_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, from iv_play_list through songName_tv, and id keeps the last
    // one tried; e.g. if ll_play is absent, the first two lookups succeed, the block exits with id
    // set to ll_play, and the last four views are never searched.
    missingId: {
      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutResult;
      SmartRefreshLayout refreshLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutResult == null) {
        break missingId;
      }

      id = R.id.singerName_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songName_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ActivityAlbumSongListBinding((LinearLayout) rootView, ivPlayList, ivPlayStatus,
          llPlay, rcView, refreshLayoutResult, singerNameTv, songNameTv);
    }
    // The message gives the full resource name of the missing id, ending in id/ll_play for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
