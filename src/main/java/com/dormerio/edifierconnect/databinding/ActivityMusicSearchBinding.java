/*
 * Binds the music-search screen layout, a LinearLayout root with 25 required descendant views,
 * into one object of typed final fields. The layout's views include a query EditText, a
 * TagFlowLayout, two RecyclerViews, a SmartRefreshLayout and a ConstraintLayout. Both inflate
 * methods end in bind. bind looks up each child once, passes the results to the private
 * constructor, or throws naming the first ID it could not find. The root is held twice, as the
 * value of getRoot() and as llBackground.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dormerio.edifierconnect.music.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All public fields are non-null once constructed, because the only route to the constructor
 * passes all 25 lookups first.
 */
public final class ActivityMusicSearchBinding implements ViewBinding {
  /**
   * Same LinearLayout as llBackground; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * Never looked up by ID. bind sets it by casting the root, so it cannot be the view named in the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRecommendLayout;

  @NonNull
  public final LinearLayout llSeach;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutResult;

  @NonNull
  public final ConstraintLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvRecomend;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvEmptySeach;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendMusic;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, and its argument order is fixed by the single call in bind. Several neighbouring
   * parameters share a type (nine TextViews, five ImageViews, five LinearLayouts), so a swapped
   * pair would compile and bind the wrong view without any error.
   */
  private ActivityMusicSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editQuery,
      @NonNull TagFlowLayout flSearchRecords, @NonNull Guideline guideline2,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivPlayList, @NonNull ImageView ivPlayStatus,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llRecommendLayout, @NonNull LinearLayout llSeach,
      @NonNull LinearLayout llSearchLayout, @NonNull SmartRefreshLayout refreshLayoutResult,
      @NonNull ConstraintLayout rlEmptyView, @NonNull RecyclerView rvRecomend,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull TextView tvClearAll, @NonNull TextView tvEmptySeach,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvHistory, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendMusic, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.flSearchRecords = flSearchRecords;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivIcon1 = ivIcon1;
    this.ivPlayList = ivPlayList;
    this.ivPlayStatus = ivPlayStatus;
    this.llBackground = llBackground;
    this.llPlay = llPlay;
    this.llRecommendLayout = llRecommendLayout;
    this.llSeach = llSeach;
    this.llSearchLayout = llSearchLayout;
    this.refreshLayoutResult = refreshLayoutResult;
    this.rlEmptyView = rlEmptyView;
    this.rvRecomend = rvRecomend;
    this.rvSearchResult = rvSearchResult;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.tvClearAll = tvClearAll;
    this.tvEmptySeach = tvEmptySeach;
    this.tvEmptyTips = tvEmptyTips;
    this.tvHistory = tvHistory;
    this.tvRecommend = tvRecommend;
    this.tvRecommendMusic = tvRecommendMusic;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attaching is always left to the next step,
    // because an inflater that attaches returns the parent rather than the layout root that bind
    // requires.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing child throws after parent has
    // gained the view.
    return bind(root);
  }

  /**
   * Unlike a cast done up front, the cast of the root to LinearLayout comes after the first eight
   * lookups. A root of the wrong type therefore fails with ClassCastException only if those eight
   * views are all present; otherwise the missing ID is reported first.
   */
  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block past the return to the throw. Checks run in
    // field order and stop at the first null, so with both ll_play and tv_history absent, the
    // message names ll_play.
    missingId: {
      // The ID constant comes from the xpopup library's R class rather than this app's R. The
      // lookup succeeds only when that constant matches the id on the layout's EditText.
      id = com.lxj.xpopup.R.id.edit_query;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view matches. The assignment casts the result to EditText, so a view of another type under
      // this ID throws ClassCastException.
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = ViewBindings.findChildViewById(rootView, id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A Guideline is a ConstraintLayout helper view, yet it is found and required exactly like
      // the visible children.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      // Sits at this point in the field order. It cannot fail as a lookup, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_recommend_layout;
      LinearLayout llRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendLayout == null) {
        break missingId;
      }

      id = R.id.ll_seach;
      LinearLayout llSeach = ViewBindings.findChildViewById(rootView, id);
      if (llSeach == null) {
        break missingId;
      }

      id = R.id.ll_search_layout;
      LinearLayout llSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_result;
      SmartRefreshLayout refreshLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutResult == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      ConstraintLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_recomend;
      RecyclerView rvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomend == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.singer_name_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_empty_seach;
      TextView tvEmptySeach = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeach == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_music;
      TextView tvRecommendMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMusic == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again here, so the root argument and llBackground are the
      // same object.
      return new ActivityMusicSearchBinding((LinearLayout) rootView, editQuery, flSearchRecords,
          guideline2, ivBack, ivClearSearch, ivIcon1, ivPlayList, ivPlayStatus, llBackground,
          llPlay, llRecommendLayout, llSeach, llSearchLayout, refreshLayoutResult, rlEmptyView,
          rvRecomend, rvSearchResult, singerNameTv, songNameTv, tvClearAll, tvEmptySeach,
          tvEmptyTips, tvHistory, tvRecommend, tvRecommendMusic, tvSearch);
    }
    // Reached only through a break, and names the failed ID in "package:type/entry" form, e.g.
    // "com.dormerio.edifierconnect:id/tv_search".
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built partially: callers receive all 26 views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
