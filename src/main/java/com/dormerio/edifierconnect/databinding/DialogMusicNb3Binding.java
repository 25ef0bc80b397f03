/*
 * Gives typed access to the views of the dialog_music_nb3 layout, so callers don't repeat id
 * lookups. A caller either inflates the layout through an inflate overload, which passes the new
 * tree on to bind, or hands an existing tree straight to bind. bind resolves the eleven child
 * views in a fixed order and is the only path to the private constructor. After that the binding
 * holds final references and never searches the tree again.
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
 * Each field is assigned once in the constructor and is non-null, because bind never builds an
 * instance while any lookup came back empty.
 */
public final class DialogMusicNb3Binding implements ViewBinding {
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

  private DialogMusicNb3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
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
  public static DialogMusicNb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, while
    // the parent can still supply layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_music_nb3, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicNb3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from anywhere inside this labeled block skips the constructor and drops to the error
    // path, with id still naming the view that was not found.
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

      // The cast assumes the layout root is a RelativeLayout; a tree with any other root type
      // fails here even when every child was found.
      return new DialogMusicNb3Binding((RelativeLayout) rootView, ivBack, ivCover, ivNext, ivPlay,
          ivPrevious, sbVolume, tvDividerInNameAndSinger, tvLyrics, tvMusicName, tvMusicSinger,
          tvVolume);
    }
    // getResourceName turns the numeric id into its full resource name, so if ivPlay were absent
    // the message would end in the package name followed by ":id/ivPlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
