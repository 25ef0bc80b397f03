/*
 * Binds a list item layout whose LinearLayout root holds an ImageView and a TextView, found by ID
 * in bind. Both inflate overloads end in bind, so any layout fault shows up as the exception
 * thrown there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemFmFreqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final TextView tvTitle;

  private ItemFmFreqListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTouch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTouch = ivTouch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmFreqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmFreqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false and the root is added to
    // parent by hand. That step needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fm_freq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmFreqListBinding bind(@NonNull View rootView) {
    int id;
    // ivTouch is checked before tvTitle, so when both are missing the message names iv_touch. The
    // resource name, not the raw int, goes into the message.
    missingId: {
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

      return new ItemFmFreqListBinding((LinearLayout) rootView, ivTouch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
