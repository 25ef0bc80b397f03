/*
 * Wraps the item_album_song layout by finding three image views and two text views under a
 * LinearLayout root, which is also exposed as llItem. Both inflate overloads end in bind, the only
 * caller of the private constructor, so each instance holds every view.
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

public final class ItemAlbumSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItemSubscript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vcvPlay;

  private ItemAlbumSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llItem, @NonNull TextView tvItemSubscript,
      @NonNull TextView tvTitle, @NonNull ImageView vcvPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.llItem = llItem;
    this.tvItemSubscript = tvItemSubscript;
    this.tvTitle = tvTitle;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the new root. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order ivCover, ivPlay, tv_item_subscript, tvTitle, vcvPlay, and the
      // first miss ends the block with its id. If only tvTitle is missing, the message names
      // R.id.tvTitle and vcvPlay is never searched.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // llItem is the root itself rather than a found child, so it needs no null check. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_item_subscript;
      TextView tvItemSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubscript == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vcvPlay;
      ImageView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // rootView and llItem are passed here as the same object.
      return new ItemAlbumSongBinding((LinearLayout) rootView, ivCover, ivPlay, llItem,
          tvItemSubscript, tvTitle, vcvPlay);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
