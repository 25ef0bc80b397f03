/*
 * Binds the dialog_music_neobuds_s layout to typed, final view fields. Both inflate overloads
 * build the view tree and route it through bind, which can also wrap a tree the caller already
 * holds. bind looks up eleven children one after another and calls the private constructor only
 * when all of them exist. Otherwise it throws and names the first id it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Immutable once built: every public field points at a view found under the root, and none can be
 * null.
 */
public final class DialogMusicNeobudsSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvDividerInNameAndSinger;

  @NonNull
  public final TextView tvLyrics;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSinger;

  @NonNull
  public final TextView tvVolume;

  private DialogMusicNeobudsSBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrevious, @NonNull SeekBar sbVolume,
      @NonNull TextView tvDividerInNameAndSinger, @NonNull TextView tvLyrics,
      @NonNull TextView tvMusicName, @NonNull TextView tvMusicSinger, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.sbVolume = sbVolume;
    this.tvDividerInNameAndSinger = tvDividerInNameAndSinger;
    this.tvLyrics = tvLyrics;
    this.tvMusicName = tvMusicName;
    this.tvMusicSinger = tvMusicSinger;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicNeobudsSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it always returns the inflated root; the
    // attachToParent flag is honoured by hand below.
    View root = inflater.inflate(R.layout.dialog_music_neobuds_s, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so the flag needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicNeobudsSBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first gap, so at most one missing view is
    // reported per call even if several are absent.
    missingId: {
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

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvDividerInNameAndSinger;
      TextView tvDividerInNameAndSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerInNameAndSinger == null) {
        break missingId;
      }

      id = R.id.tvLyrics;
      TextView tvLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvLyrics == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvMusicSinger;
      TextView tvMusicSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSinger == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; a root that is not a RelativeLayout makes
      // this cast throw.
      return new DialogMusicNeobudsSBinding((RelativeLayout) rootView, ivBack, ivCover, ivNext,
          ivPlay, ivPrevious, sbVolume, tvDividerInNameAndSinger, tvLyrics, tvMusicName,
          tvMusicSinger, tvVolume);
    }
    // The numeric id is turned into a readable resource name for the exception text, for example a
    // name ending in ":id/sbVolume" when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
