/*
 * Holds typed references to the thirteen required views of the activity_sound_h180plus layout,
 * rooted at a ConstraintLayout. inflate feeds the new tree to bind, and bind feeds the private
 * constructor. bind finds each child by id in a fixed order and stops at the first absent one, so
 * only a complete set reaches the constructor. The fields are final and public, so callers read
 * views directly and the object never changes after bind returns.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySoundH180plusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivMusicMode;

  @NonNull
  public final ImageView ivMusicNext;

  @NonNull
  public final ImageView ivMusicPrevious;

  @NonNull
  public final ImageView ivMusicState;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final TextView tvTitle;

  private ActivitySoundH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivLike, @NonNull ImageView ivMusicList, @NonNull ImageView ivMusicMode,
      @NonNull ImageView ivMusicNext, @NonNull ImageView ivMusicPrevious,
      @NonNull ImageView ivMusicState, @NonNull SeekBar sbMusic, @NonNull TextView tvActionTitle,
      @NonNull TextView tvCompose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivMusicList = ivMusicList;
    this.ivMusicMode = ivMusicMode;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicPrevious = ivMusicPrevious;
    this.ivMusicState = ivMusicState;
    this.sbMusic = sbMusic;
    this.tvActionTitle = tvActionTitle;
    this.tvCompose = tvCompose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result stays detached until
    // the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    // Attaching, if asked for, happens in the addView that follows, and that call throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_sound_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundH180plusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported. For example, with ivLike and tvTitle both missing, the exception names ivLike
      // and tvTitle is never searched for.
      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMusicList;
      ImageView ivMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.ivMusicMode;
      ImageView ivMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicMode == null) {
        break missingId;
      }

      id = R.id.ivMusicNext;
      ImageView ivMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.ivMusicPrevious;
      ImageView ivMusicPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPrevious == null) {
        break missingId;
      }

      id = R.id.ivMusicState;
      ImageView ivMusicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicState == null) {
        break missingId;
      }

      id = R.id.sbMusic;
      // The lookup result is cast to the type of the variable it is assigned to. A view with this
      // id that is not a SeekBar throws ClassCastException instead of the missing-view exception.
      SeekBar sbMusic = ViewBindings.findChildViewById(rootView, id);
      if (sbMusic == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvCompose;
      TextView tvCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvCompose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tree whose root has another type fails
      // with ClassCastException even after every child is found.
      return new ActivitySoundH180plusBinding((ConstraintLayout) rootView, ivAlbum, ivBack, ivCover,
          ivLike, ivMusicList, ivMusicMode, ivMusicNext, ivMusicPrevious, ivMusicState, sbMusic,
          tvActionTitle, tvCompose, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
