/*
 * Binds the music-flow screen's layout to typed fields: playback icons, song and singer text, a
 * RecyclerView inside a SmartRefreshLayout, an empty-state ConstraintLayout, and a guideline. Both
 * inflate overloads delegate to bind, which checks every id in order and throws on the first one
 * missing. llBackground is not looked up by id; it is the root LinearLayout itself. So the binding
 * ends up with two references to the same object, llBackground and getRoot().
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMusicFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Guideline, held so its position can be changed from code; it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivShowMode;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Third-party SmartRefreshLayout; it must appear in the layout under this id or bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutRecommend;

  @NonNull
  public final ConstraintLayout rlEmptyView;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView tvEmptySeach;

  @NonNull
  public final TextView tvText;

  /**
   * Arguments are positional, and several share a type (five ImageViews, four TextViews). A
   * reordering at the call in bind would compile and bind the wrong views.
   */
  private ActivityMusicFlowBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline2,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLike, @NonNull ImageView ivPlayList,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivShowMode,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llPlay,
      @NonNull RecyclerView rcView, @NonNull SmartRefreshLayout refreshLayoutRecommend,
      @NonNull ConstraintLayout rlEmptyView, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull TextView tvEmptySeach, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivPlayList = ivPlayList;
    this.ivPlayStatus = ivPlayStatus;
    this.ivShowMode = ivShowMode;
    this.llBackground = llBackground;
    this.llPlay = llPlay;
    this.rcView = rcView;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
    this.rlEmptyView = rlEmptyView;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.tvEmptySeach = tvEmptySeach;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is deferred to the branch below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicFlowBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Any null lookup breaks out to the error path after the block; only a pass with every view
    // found returns inside it.
    missingId: {
      // Ids are mixed snake_case and camelCase, as named in the layout, for example iv_icon but
      // ivLike.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlayList;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ivShowMode;
      ImageView ivShowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMode == null) {
        break missingId;
      }

      // The root is taken as the background container without an id lookup or null check. id is
      // left at ivShowMode's value, which does not matter because this step cannot fail.
      LinearLayout llBackground = (LinearLayout) rootView;

      // Lookups resume after llBackground, so a missing llPlay is reported by its own id.
      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutRecommend;
      SmartRefreshLayout refreshLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      ConstraintLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.singerNameTv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // Name kept as in the layout; renaming it here alone would make this lookup return null.
      id = R.id.tvEmptySeach;
      TextView tvEmptySeach = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeach == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as llBackground. The cast throws
      // ClassCastException if the root is not a LinearLayout, and the earlier cast at llBackground
      // would already have failed.
      return new ActivityMusicFlowBinding((LinearLayout) rootView, guideline2, ivIcon, ivLike,
          ivPlayList, ivPlayStatus, ivShowMode, llBackground, llPlay, rcView, refreshLayoutRecommend,
          rlEmptyView, singerNameTv, songNameTv, tvEmptySeach, tvText);
    }
    // id names the lookup that failed, for example tvEmptySeach if that view was removed from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
