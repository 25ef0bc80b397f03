/*
 * Gives typed access to the views of the item_grid_music_large layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind finds five
 * children by id in order and takes rlItem from the root itself, then calls the private
 * constructor. An instance always has every field set, and a missing child throws with its
 * resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGridMusicLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Same object as the root view, since bind assigns it from rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvItemSubscript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vcvPlay;

  private ItemGridMusicLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvItemSubscript,
      @NonNull TextView tvTitle, @NonNull ImageView vcvPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.rlItem = rlItem;
    this.tvItemSubscript = tvItemSubscript;
    this.tvTitle = tvTitle;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridMusicLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridMusicLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, addView does the attaching and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_grid_music_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridMusicLargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Not looked up by id: rlItem is the root itself cast to RelativeLayout, so rlItem and
      // getRoot() return one view. A root of another type throws ClassCastException here, after
      // ivCover and ivPlay were found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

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

      return new ItemGridMusicLargeBinding((RelativeLayout) rootView, ivCover, ivPlay, rlItem,
          tvItemSubscript, tvTitle, vcvPlay);
    }
    // id is the last lookup attempted, which is the one that failed. If only tvTitle is missing,
    // the message names tvTitle; the cast for rlItem never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
