/*
 * Inflates item_list_fm_search and keeps typed references to its ConstraintLayout root and five
 * children: two images, a RelativeLayout, a frequency text and a play image. Both inflate
 * overloads hand the root to bind. bind looks up each child in turn, either builds the holder or
 * throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemListFmSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are non-null once the object exists, since the constructor runs only
   * after bind has found all five children.
   */
  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFmFreq;

  /**
   * vcvPlay is typed as ImageView. A view of an unrelated class carrying that id throws
   * ClassCastException at its assignment in bind, instead of being reported as missing.
   */
  @NonNull
  public final ImageView vcvPlay;

  private ItemListFmSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull ImageView ivLike, @NonNull RelativeLayout rlItem, @NonNull TextView tvFmFreq,
      @NonNull ImageView vcvPlay) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivLike = ivLike;
    this.rlItem = rlItem;
    this.tvFmFreq = tvFmFreq;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if any, is used only
    // to create LayoutParams from the root's XML attributes.
    View root = inflater.inflate(R.layout.item_list_fm_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFmSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With several children absent, only the first in this order is reported. For example,
      // missing ivLike and vcvPlay yields an exception naming ivLike.
      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvFmFreq;
      TextView tvFmFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFmFreq == null) {
        break missingId;
      }

      id = R.id.vcvPlay;
      ImageView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once all lookups
      // have succeeded.
      return new ItemListFmSearchBinding((ConstraintLayout) rootView, ivItemBg, ivLike, rlItem,
          tvFmFreq, vcvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
