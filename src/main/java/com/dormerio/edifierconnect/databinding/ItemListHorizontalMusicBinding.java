/*
 * Inflates item_list_horizontal_music and keeps typed references to its LinearLayout root and five
 * children: a RoundedImageView cover, two images and two texts. Both inflate overloads pass the
 * new root to bind. bind either returns a holder with every child set or throws a
 * NullPointerException naming the first id it could not find.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemListHorizontalMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are non-null for any instance, because the constructor is reachable only from
   * bind after every lookup succeeds.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvItemSubscript;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivPlay and vcvPlay are both ImageViews bound from different ids, iv_play and vcvPlay, and bind
   * requires each of them to exist.
   */
  @NonNull
  public final ImageView vcvPlay;

  private ItemListHorizontalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvItemSubscript, @NonNull TextView tvTitle, @NonNull ImageView vcvPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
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
  public static ItemListHorizontalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create LayoutParams, so the root's layout_* attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHorizontalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_horizontal_music, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHorizontalMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. If tv_item_subscript and tvTitle
      // are both absent, the message names tv_item_subscript.
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ItemListHorizontalMusicBinding((LinearLayout) rootView, ivCover, ivPlay,
          tvItemSubscript, tvTitle, vcvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
