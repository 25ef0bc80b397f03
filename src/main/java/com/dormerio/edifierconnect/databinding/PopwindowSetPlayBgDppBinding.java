/*
 * Binds the popwindow_set_play_bg_dpp layout, exposing three TextViews under a LinearLayout root.
 * It has the same ids and lookup order as PopwindowSetPlayBgBinding but inflates a different
 * layout and is a separate type. inflate creates the tree and calls bind. bind returns a binding
 * only when from_default_tv, from_gallery_tv and ok are all found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class PopwindowSetPlayBgDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the snake-case id R.id.from_default_tv, as fromGalleryTv is from
   * R.id.from_gallery_tv.
   */
  @NonNull
  public final TextView fromDefaultTv;

  @NonNull
  public final TextView fromGalleryTv;

  @NonNull
  public final TextView ok;

  private PopwindowSetPlayBgDppBinding(@NonNull LinearLayout rootView,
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
  public static PopwindowSetPlayBgDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSetPlayBgDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. addView then attaches on
    // request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popwindow_set_play_bg_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSetPlayBgDppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so a break leaves id on the failed view. If
    // from_default_tv is missing, the error names it and neither later view is looked up.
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

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopwindowSetPlayBgDppBinding((LinearLayout) rootView, fromDefaultTv, fromGalleryTv,
          ok);
    }
    // Only reached through a break. getResourceName renders the id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
