/*
 * Binds the timer layout, holding a LinearLayout and a TextView beneath a LinearLayout root. bind
 * looks up both by id, the LinearLayout first, and throws a NullPointerException naming the first
 * one missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBigView;

  @NonNull
  public final TextView tvTitle;

  private ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBigView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBigView = llBigView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params during inflation, and addView attaches the root
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If both ll_bigView and tv_title are absent, the break happens at the first lookup, so only
    // ll_bigView appears in the message.
    missingId: {
      id = R.id.ll_bigView;
      LinearLayout llBigView = ViewBindings.findChildViewById(rootView, id);
      if (llBigView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTimerBinding((LinearLayout) rootView, llBigView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
