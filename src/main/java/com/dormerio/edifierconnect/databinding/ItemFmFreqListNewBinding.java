/*
 * Wraps a CardView-rooted item layout with two ImageViews and a TextView. The root is exposed
 * twice, through getRoot and as itemView, while the children are found by ID in bind. bind either
 * returns a full binding or throws an exception naming the first absent child.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemFmFreqListNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final TextView tvTitle;

  private ItemFmFreqListNewBinding(@NonNull CardView rootView, @NonNull CardView itemView,
      @NonNull ImageView ivBg, @NonNull ImageView ivTouch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivBg = ivBg;
    this.ivTouch = ivTouch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmFreqListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmFreqListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fm_freq_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmFreqListNewBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches beneath rootView but not rootView itself, so the
    // root's own view is taken by cast. A root that is not a CardView fails here with
    // ClassCastException, before any lookup runs.
    CardView itemView = (CardView) rootView;

    int id;
    // Lookups run in the order ivBg, iv_touch, tv_title, and id keeps the value of the failing
    // step. For example, if only tv_title is absent, the message carries its resource name.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_touch;
      ImageView ivTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivTouch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and itemView are the same object, cast once each.
      return new ItemFmFreqListNewBinding((CardView) rootView, itemView, ivBg, ivTouch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
