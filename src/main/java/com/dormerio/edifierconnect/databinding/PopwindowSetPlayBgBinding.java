/*
 * Binds the popwindow_set_play_bg layout, exposing three TextViews under a LinearLayout root.
 * inflate hands the new tree to bind. bind checks from_default_tv, from_gallery_tv and ok in that
 * order and throws a NullPointerException naming the first one that is missing.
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

public final class PopwindowSetPlayBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the snake-case id R.id.from_default_tv; fromGalleryTv likewise comes from
   * R.id.from_gallery_tv.
   */
  @NonNull
  public final TextView fromDefaultTv;

  @NonNull
  public final TextView fromGalleryTv;

  @NonNull
  public final TextView ok;

  private PopwindowSetPlayBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromDefaultTv, @NonNull TextView fromGalleryTv, @NonNull TextView ok) {
    this.rootView = rootView;
    this.fromDefaultTv = fromDefaultTv;
    this.fromGalleryTv = fromGalleryTv;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSetPlayBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSetPlayBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The addView call below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_set_play_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSetPlayBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. If
    // from_gallery_tv is absent, the error names it and ok is not looked up.
    missingId: {
      id = R.id.from_default_tv;
      TextView fromDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDefaultTv == null) {
        break missingId;
      }

      id = R.id.from_gallery_tv;
      TextView fromGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (fromGalleryTv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PopwindowSetPlayBgBinding((LinearLayout) rootView, fromDefaultTv, fromGalleryTv,
          ok);
    }
    // Only reached through a break; the id is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
