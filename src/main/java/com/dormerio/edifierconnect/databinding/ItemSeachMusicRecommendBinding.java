/*
 * Binds item_seach_music_recommend, a RelativeLayout root with four required TextViews: collect
 * count, index, plus and song name. inflate creates the view tree and hands it to bind. bind looks
 * up the four ids in order and either returns a binding holding every view or throws a
 * NullPointerException that names the first id it could not find.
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

public final class ItemSeachMusicRecommendBinding implements ViewBinding {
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

  private ItemSeachMusicRecommendBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSeachMusicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeachMusicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout params from parent without adding the view.
    // The explicit addView below runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_seach_music_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeachMusicRecommendBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the first
    // failure. If tv_index and tv_song_name are both missing, the message names tv_index because
    // it is checked earlier.
    missingId: {
      id = R.id.tv_collect_count;
      // The search covers the descendants of the root's children and returns null for a root that
      // is not a ViewGroup.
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

      // Reached only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemSeachMusicRecommendBinding((RelativeLayout) rootView, tvCollectCount, tvIndex,
          tvPlus, tvSongName);
    }
    // The numeric id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
