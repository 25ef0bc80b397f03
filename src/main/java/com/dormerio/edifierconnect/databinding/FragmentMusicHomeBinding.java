/*
 * Binds the views of the fragment_music_home layout, whose root is a NestedScrollView, to typed
 * final fields. The inflate overloads create the root and pass it to bind. bind finds thirteen
 * required children by id, reuses the root itself for the nsvRootview field, and calls the private
 * constructor only once every lookup has succeeded. A missing child makes bind throw with that
 * child's resource name rather than return a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentMusicHomeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as the public nsvRootview field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAlbumIcon;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPic;

  /**
   * Not found by a lookup: bind fills this field with the root view itself, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final NestedScrollView nsvRootview;

  @NonNull
  public final RelativeLayout rlAlbumMore;

  @NonNull
  public final RelativeLayout rlCollectMore;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvAlbumMore;

  @NonNull
  public final TextView tvCollectMore;

  @NonNull
  public final TextView tvTitleAlbum;

  @NonNull
  public final TextView tvTitleHot;

  @NonNull
  public final TextView tvTitleHotCollect;

  /**
   * Called only from bind; rootView and nsvRootview arrive as the same reference.
   */
  private FragmentMusicHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAlbumIcon,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivLike, @NonNull ImageView ivPic,
      @NonNull NestedScrollView nsvRootview, @NonNull RelativeLayout rlAlbumMore,
      @NonNull RelativeLayout rlCollectMore, @NonNull RecyclerView rvAlbum,
      @NonNull RecyclerView rvCollect, @NonNull TextView tvAlbumMore,
      @NonNull TextView tvCollectMore, @NonNull TextView tvTitleAlbum,
      @NonNull TextView tvTitleHot, @NonNull TextView tvTitleHotCollect) {
    this.rootView = rootView;
    this.ivAlbumIcon = ivAlbumIcon;
    this.ivCollectIcon = ivCollectIcon;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.nsvRootview = nsvRootview;
    this.rlAlbumMore = rlAlbumMore;
    this.rlCollectMore = rlCollectMore;
    this.rvAlbum = rvAlbum;
    this.rvCollect = rvCollect;
    this.tvAlbumMore = tvAlbumMore;
    this.tvCollectMore = tvCollectMore;
    this.tvTitleAlbum = tvTitleAlbum;
    this.tvTitleHot = tvTitleHot;
    this.tvTitleHotCollect = tvTitleHotCollect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_music_home, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block ends with a return, so control cannot fall through it. Only a break reaches the
    // throw, carrying the last id assigned.
    missingId: {
      id = R.id.ivAlbumIcon;
      ImageView ivAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.ivCollectIcon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only among the root's
      // children; the root's own view is taken by casting instead. A root that is not a
      // NestedScrollView throws ClassCastException here, before the remaining lookups run.
      NestedScrollView nsvRootview = (NestedScrollView) rootView;

      id = R.id.rlAlbumMore;
      RelativeLayout rlAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumMore == null) {
        break missingId;
      }

      id = R.id.rlCollectMore;
      RelativeLayout rlCollectMore = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectMore == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.tvAlbumMore;
      TextView tvAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMore == null) {
        break missingId;
      }

      id = R.id.tvCollectMore;
      TextView tvCollectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMore == null) {
        break missingId;
      }

      id = R.id.tvTitleAlbum;
      TextView tvTitleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbum == null) {
        break missingId;
      }

      id = R.id.tvTitleHot;
      TextView tvTitleHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHot == null) {
        break missingId;
      }

      id = R.id.tvTitleHotCollect;
      TextView tvTitleHotCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHotCollect == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so by this point it cannot fail.
      return new FragmentMusicHomeBinding((NestedScrollView) rootView, ivAlbumIcon, ivCollectIcon,
          ivLike, ivPic, nsvRootview, rlAlbumMore, rlCollectMore, rvAlbum, rvCollect, tvAlbumMore,
          tvCollectMore, tvTitleAlbum, tvTitleHot, tvTitleHotCollect);
    }
    // For example, if rvAlbum is absent, id equals R.id.rvAlbum at the break and the message names
    // that resource. rvCollect and the lookups after it are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
