/*
 * Gives typed, final access to the fourteen required views of the activity_sound_nbs layout under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * children one id at a time, aborts with a single NullPointerException at the first absent one,
 * and otherwise hands every view to the private constructor. Nothing is looked up lazily: once
 * bind returns, each field already points at its view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySoundNbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMask;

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
  public final ImageView ivYinliang;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivitySoundNbsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivMask, @NonNull ImageView ivMusicList,
      @NonNull ImageView ivMusicMode, @NonNull ImageView ivMusicNext,
      @NonNull ImageView ivMusicPrevious, @NonNull ImageView ivMusicState,
      @NonNull ImageView ivYinliang, @NonNull LinearLayout line1, @NonNull SeekBar sbMusic,
      @NonNull TextView tvCompose, @NonNull TextView tvTitle, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivMask = ivMask;
    this.ivMusicList = ivMusicList;
    this.ivMusicMode = ivMusicMode;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicPrevious = ivMusicPrevious;
    this.ivMusicState = ivMusicState;
    this.ivYinliang = ivYinliang;
    this.line1 = line1;
    this.sbMusic = sbMusic;
    this.tvCompose = tvCompose;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundNbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params are applied and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound_nbs, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException before
    // bind runs, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundNbsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Searches start with ivBack and end with tvVolume. Each one runs only if the previous one
      // succeeded, so an absent early view hides any later absences.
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

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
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

      // The field name and the id differ in form here (ivYinliang versus iv_yinliang); the lookup
      // goes by the id.
      id = R.id.iv_yinliang;
      ImageView ivYinliang = ViewBindings.findChildViewById(rootView, id);
      if (ivYinliang == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is bound as a LinearLayout, so the view carrying this id must be one, or the
      // assignment throws ClassCastException.
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sbMusic;
      SeekBar sbMusic = ViewBindings.findChildViewById(rootView, id);
      if (sbMusic == null) {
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

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found a view. The root cast throws
      // ClassCastException for any root type other than ConstraintLayout.
      return new ActivitySoundNbsBinding((ConstraintLayout) rootView, ivBack, ivCover, ivMask,
          ivMusicList, ivMusicMode, ivMusicNext, ivMusicPrevious, ivMusicState, ivYinliang, line1,
          sbMusic, tvCompose, tvTitle, tvVolume);
    }
    // For a missing tvVolume, id still equals R.id.tvVolume, and the message is "Missing required
    // view with ID: " followed by its name in package:id/tvVolume form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
