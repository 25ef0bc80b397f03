/*
 * Binds item_search_result_music, a ConstraintLayout root with seven required child views: cover,
 * like icon, album, collect count, length, title and divider. inflate creates the view tree and
 * passes it to bind. bind finds each child by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws naming the first absent id. The fields are final, so
 * each binding stays fixed to the tree it was built from.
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

public final class ItemSearchResultMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the makeramen library, so the layout must declare that class
   * for this id or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View vDivider;

  private ItemSearchResultMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLike, @NonNull TextView tvAlbum,
      @NonNull TextView tvCollectCount, @NonNull TextView tvLen, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.tvAlbum = tvAlbum;
    this.tvCollectCount = tvCollectCount;
    this.tvLen = tvLen;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params only. When attachToParent is true the
    // view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultMusicBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The labeled block turns any null lookup into a jump to the error path with id holding the id
    // that failed. If tvAlbum and tvLen are both missing, the check for tvAlbum breaks first and
    // only it is named.
    missingId: {
      id = R.id.ivCover;
      // The lookup walks the descendants of the root's children and yields null for a root that is
      // not a ViewGroup.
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

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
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

      // All seven views were found if control gets here; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemSearchResultMusicBinding((ConstraintLayout) rootView, ivCover, ivLike,
          tvAlbum, tvCollectCount, tvLen, tvTitle, vDivider);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
