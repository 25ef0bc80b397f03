/*
 * Binds the activity_play_detail layout's seven required views, including an IndicatorSeekBar from
 * the com.warkiz widget library, to public final fields. Each inflate overload inflates the layout
 * and calls bind. bind finds the children by id in the listed order and builds an instance only
 * after all seven are present. A missing child aborts with a NullPointerException carrying its
 * resource name, and getRoot exposes the LinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityPlayDetailBinding implements ViewBinding {
  /**
   * Outermost view. The cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView nextTrackIv;

  @NonNull
  public final ImageView previousTrackIv;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final LinearLayout songInfoLlyt;

  @NonNull
  public final TextView songNameTv;

  /**
   * Typed as the library's IndicatorSeekBar, so a view of another class under volumn_seek_bar
   * would throw ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final IndicatorSeekBar volumnSeekBar;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityPlayDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPause,
      @NonNull ImageView nextTrackIv, @NonNull ImageView previousTrackIv,
      @NonNull TextView singerNameTv, @NonNull LinearLayout songInfoLlyt,
      @NonNull TextView songNameTv, @NonNull IndicatorSeekBar volumnSeekBar) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.nextTrackIv = nextTrackIv;
    this.previousTrackIv = previousTrackIv;
    this.singerNameTv = singerNameTv;
    this.songInfoLlyt = songInfoLlyt;
    this.songNameTv = songNameTv;
    this.volumnSeekBar = volumnSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and attaches nothing, so the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root take LayoutParams from the parent
    // while the call returns the root itself. addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_play_detail, parent, false);
    // attachToParent true with a null parent is not supported, because addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pause;
      // Lookups search rootView's descendants, and their order decides which id is named when more
      // than one is absent.
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.next_track_iv;
      ImageView nextTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (nextTrackIv == null) {
        break missingId;
      }

      id = R.id.previous_track_iv;
      ImageView previousTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (previousTrackIv == null) {
        break missingId;
      }

      id = R.id.singer_name_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.song_info_llyt;
      LinearLayout songInfoLlyt = ViewBindings.findChildViewById(rootView, id);
      if (songInfoLlyt == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.volumn_seek_bar;
      IndicatorSeekBar volumnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumnSeekBar == null) {
        break missingId;
      }

      // All seven views were found at this point. A rootView that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ActivityPlayDetailBinding((LinearLayout) rootView, ivPause, nextTrackIv,
          previousTrackIv, singerNameTv, songInfoLlyt, songNameTv, volumnSeekBar);
    }
    // For example, if iv_pause is the only absent view, the first check breaks out at once and the
    // message names the resource in package:id/iv_pause form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
