/*
 * Binds the item_list_recommend_music row, a ConstraintLayout with close, cover, like and play
 * images, album, length and title texts, and a divider. The two inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the eight children in a fixed order and stores
 * them in final public fields. If any child is absent, bind throws naming the first one it failed
 * to find, so a holder is never built with a missing view. Adapter code reads the fields to fill
 * and wire up a row and returns getRoot as the item view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemListRecommendMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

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

  @NonNull
  public final ImageView vcvPlay;

  private ItemListRecommendMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivCover, @NonNull ImageView ivLike,
      @NonNull TextView tvAlbum, @NonNull TextView tvLen, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull ImageView vcvPlay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static ItemListRecommendMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecommendMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is done separately so
    // the returned view is the row itself.
    View root = inflater.inflate(R.layout.item_list_recommend_music, parent, false);
    // addView is called directly on parent, so true is only valid together with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecommendMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eight lookups run one after another, each setting id first. The first null breaks out, so
    // later views are not checked and only one id appears in the error.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The found view is assigned to a RoundedImageView, so a view with this id of another class
      // throws ClassCastException rather than producing null.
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

      // vcvPlay is typed here as a plain ImageView, so any ImageView subclass with this id is
      // accepted.
      id = R.id.vcvPlay;
      ImageView vcvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vcvPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemListRecommendMusicBinding((ConstraintLayout) rootView, ivClose, ivCover,
          ivLike, tvAlbum, tvLen, tvTitle, vDivider, vcvPlay);
    }
    // Reached only by a break; for example, if the first four views exist but tvLen does not, id
    // is tvLen's and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
