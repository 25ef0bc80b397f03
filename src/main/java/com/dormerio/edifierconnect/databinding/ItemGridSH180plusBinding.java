/*
 * Gives typed access to the views of the item_grid_s_h180plus layout: a ConstraintLayout root
 * containing a RoundedImageView, two ImageViews, a TextView and a VolumeColumnView. Both inflate
 * overloads produce the tree and pass it to bind, which checks the five ids one after another and
 * aborts on the first missing one. Only a complete set reaches the private constructor, so every
 * public field is non-null on any instance.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGridSH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup in bind assigns to a VolumeColumnView variable, so this id must refer to that type
   * or a ClassCastException is thrown there.
   */
  @NonNull
  public final VolumeColumnView vcvPlay;

  private ItemGridSH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLike, @NonNull ImageView ivPlay,
      @NonNull TextView tvTitle, @NonNull VolumeColumnView vcvPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView handles that when asked, so attachToParent true with a
    // null parent fails.
    View root = inflater.inflate(R.layout.item_grid_s_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSH180plusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vcvPlay;
      VolumeColumnView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws here after all five
      // lookups succeed.
      return new ItemGridSH180plusBinding((ConstraintLayout) rootView, ivCover, ivLike, ivPlay,
          tvTitle, vcvPlay);
    }
    // id names the first failed lookup in order. For example, it is R.id.vcvPlay when the other
    // four views exist but vcvPlay does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
