/*
 * Binds the item_music_like_h180plus row, a ConstraintLayout with a like image, length and title
 * texts and a VolumeColumnView, to one holder with a final field per view. Rows are made through
 * inflate, which inflates the layout and calls bind, or by calling bind on an existing root. bind
 * resolves the four children in a fixed order, and the first missing one stops it with an
 * exception naming that id. The play view is typed as the custom VolumeColumnView, so callers
 * reach it through that class without casting.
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

public final class ItemMusicLikeH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VolumeColumnView vcvPlay;

  private ItemMusicLikeH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLike, @NonNull TextView tvLen, @NonNull TextView tvTitle,
      @NonNull VolumeColumnView vcvPlay) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvLen = tvLen;
    this.tvTitle = tvTitle;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLikeH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLikeH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row root; the parent is used only to derive
    // layout params.
    View root = inflater.inflate(R.layout.item_music_like_h180plus, parent, false);
    // A true flag must come with a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLikeH180plusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run as ivLike, tvLen, tvTitle, vcvPlay. The first null breaks out with id set to
    // that view, and later views are not searched.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.vcvPlay;
      // Assigning to VolumeColumnView means a view with this id of any other class throws
      // ClassCastException here instead of breaking out.
      VolumeColumnView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemMusicLikeH180plusBinding((ConstraintLayout) rootView, ivLike, tvLen, tvTitle,
          vcvPlay);
    }
    // For example, if ivLike and tvLen are found but tvTitle is not, id holds tvTitle's value and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
