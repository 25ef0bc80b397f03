/*
 * Binds the views of the activity_album_h180plus layout to typed final fields: two ImageViews, a
 * RecyclerView, three TextViews and a VolumeColumnView under a ConstraintLayout root. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be called
 * directly on a view already inflated from this layout. bind looks up every child by id, then
 * either builds the binding with all seven views or throws, so a returned binding never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is fixed
 * once it is built.
 */
public final class ActivityAlbumH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final VolumeColumnView vcvPlay;

  private ActivityAlbumH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull RecyclerView rcView,
      @NonNull TextView tvActionTitle, @NonNull TextView tvAlbum, @NonNull TextView tvCompose,
      @NonNull VolumeColumnView vcvPlay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.rcView = rcView;
    this.tvActionTitle = tvActionTitle;
    this.tvAlbum = tvAlbum;
    this.tvCompose = tvCompose;
    this.vcvPlay = vcvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without attaching it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_album_h180plus, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumH180plusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id names the first view, in field
    // order, that was not found; e.g. if ivBack is found but ivCover is not, the block exits at
    // ivCover and the last five views are never searched.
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

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCompose;
      TextView tvCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvCompose == null) {
        break missingId;
      }

      id = R.id.vcvPlay;
      VolumeColumnView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws ClassCastException
      // even when all children were found.
      return new ActivityAlbumH180plusBinding((ConstraintLayout) rootView, ivBack, ivCover, rcView,
          tvActionTitle, tvAlbum, tvCompose, vcvPlay);
    }
    // getResourceName turns the numeric id into its full name, in package:id/entry form, so the
    // message names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
