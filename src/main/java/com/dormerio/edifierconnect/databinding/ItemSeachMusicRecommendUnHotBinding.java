/*
 * Binds item_seach_music_recommend_un_hot, a RelativeLayout root with four required TextViews. It
 * uses the same four R.id constants as the recommend item binding but inflates a different layout.
 * inflate builds the tree and calls bind, which either returns a binding with every view or throws
 * a NullPointerException naming the first id not found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSeachMusicRecommendUnHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvSongName;

  private ItemSeachMusicRecommendUnHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCollectCount, @NonNull TextView tvIndex, @NonNull TextView tvPlus,
      @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.tvCollectCount = tvCollectCount;
    this.tvIndex = tvIndex;
    this.tvPlus = tvPlus;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeachMusicRecommendUnHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeachMusicRecommendUnHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only provides layout params. It is added
    // afterwards when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_seach_music_recommend_un_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeachMusicRecommendUnHotBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // A failed lookup breaks out with id still set to the failing resource. The lookups run in a
    // fixed order, so with tv_plus and tv_song_name both absent the message names tv_plus.
    missingId: {
      id = R.id.tv_collect_count;
      // findChildViewById searches below the root's children, never the root itself, and returns
      // null if rootView is not a ViewGroup.
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // Only reached when all four views were found; a root that is not a RelativeLayout fails the
      // cast here.
      return new ItemSeachMusicRecommendUnHotBinding((RelativeLayout) rootView, tvCollectCount,
          tvIndex, tvPlus, tvSongName);
    }
    // The id is translated to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
