/*
 * Wraps the activity_fm_search layout so callers reach its seventeen child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind, and callers holding an already inflated tree can call bind directly. bind
 * looks up each required child in a fixed order and stops at the first one it cannot find, so a
 * constructed binding holds only non-null references. The root must be a RelativeLayout, because
 * bind casts it before calling the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityFmSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RelativeLayout llSearching;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlSearchEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ProgressBar sbFm;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFmFreq;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityFmSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editQuery,
      @NonNull ImageView iv1, @NonNull ImageView ivSearch, @NonNull LinearLayout llEmptyView,
      @NonNull RelativeLayout llSearch, @NonNull RelativeLayout llSearching,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlOne,
      @NonNull RelativeLayout rlSearchEmpty, @NonNull RelativeLayout rlTop,
      @NonNull ProgressBar sbFm, @NonNull TextView tv1, @NonNull TextView tvCount,
      @NonNull TextView tvFmFreq, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.iv1 = iv1;
    this.ivSearch = ivSearch;
    this.llEmptyView = llEmptyView;
    this.llSearch = llSearch;
    this.llSearching = llSearching;
    this.rcView = rcView;
    this.rlOne = rlOne;
    this.rlSearchEmpty = rlSearchEmpty;
    this.rlTop = rlTop;
    this.sbFm = sbFm;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvFmFreq = tvFmFreq;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML layout parameters on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: with attachToParent true, inflate would return the parent instead
    // of the layout's own root, and bind needs that root. The parent is still passed so the root's
    // layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_fm_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmSearchBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception code below; only
    // reaching the return at its end means all seventeen views were found.
    missingId: {
      // Unlike every other lookup here, this id constant is read from the com.lxj.xpopup R class
      // rather than the app's own R.
      id = com.lxj.xpopup.R.id.edit_query;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches, which triggers the break.
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_searching;
      RelativeLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlOne;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_search_empty;
      RelativeLayout rlSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sb_fm;
      ProgressBar sbFm = ViewBindings.findChildViewById(rootView, id);
      if (sbFm == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fm_freq;
      TextView tvFmFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFmFreq == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here
      // even after every child was found.
      return new ActivityFmSearchBinding((RelativeLayout) rootView, editQuery, iv1, ivSearch,
          llEmptyView, llSearch, llSearching, rcView, rlOne, rlSearchEmpty, rlTop, sbFm, tv1,
          tvCount, tvFmFreq, tvTip1, tvTip2, tvTip3);
    }
    // Turns the numeric id into its resource name for the message. For example, if only tv_count
    // is absent, the lookups before it succeed, id still holds R.id.tv_count, and the message ends
    // with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
