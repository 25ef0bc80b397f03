/*
 * Inflates item_list_h180plus and keeps typed references to its ConstraintLayout root and seven
 * children. These are a RoundedImageView cover, a like image, three texts, a divider and a
 * VolumeColumnView. bind resolves the children in a fixed order. It returns the holder only when
 * all seven are found, and otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemListH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once the instance exists, since the private
   * constructor is called only after all seven lookups succeed.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Here the vcvPlay id must belong to a VolumeColumnView. A view of another class with that id
   * throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final VolumeColumnView vcvPlay;

  private ItemListH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLike, @NonNull TextView tvAlbum,
      @NonNull TextView tvLen, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull VolumeColumnView vcvPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.tvAlbum = tvAlbum;
    this.tvLen = tvLen;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_* attributes unapplied, because there is no
    // parent to generate LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the inflated root rather than the parent is what
    // bind receives. Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_list_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListH180plusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order. If ivCover, ivLike and tvAlbum resolve but tvLen is
      // missing, the exception names tvLen and nothing after it is checked.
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

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvLen;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vcvPlay;
      VolumeColumnView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root throws ClassCastException after
      // all lookups have passed.
      return new ItemListH180plusBinding((ConstraintLayout) rootView, ivCover, ivLike, tvAlbum,
          tvLen, tvTitle, vDivider, vcvPlay);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message ends
    // in ":id/" followed by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
