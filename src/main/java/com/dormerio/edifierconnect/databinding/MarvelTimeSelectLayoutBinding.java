/*
 * Wraps the views of the marvel_time_select_layout resource (a RelativeLayout root holding a
 * TimePicker and two TextViews) in one object whose fields are resolved once. Callers get an
 * instance from inflate, which builds the view tree and then delegates to bind, or from bind
 * directly on a tree inflated elsewhere. bind fails fast, naming the resource of the first view it
 * cannot find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MarvelTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimePicker tpTimer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private MarvelTimeSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimePicker tpTimer, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tpTimer = tpTimer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false. The inflater can then build layout
    // params from the parent without adding the view, so the view is attached at most once, below.
    View root = inflater.inflate(R.layout.marvel_time_select_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelTimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both tv_cancel and tv_sure are absent, the message names
    // tv_cancel.
    missingId: {
      id = R.id.tp_timer;
      TimePicker tpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tpTimer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after all three lookups have succeeded.
      return new MarvelTimeSelectLayoutBinding((RelativeLayout) rootView, tpTimer, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
