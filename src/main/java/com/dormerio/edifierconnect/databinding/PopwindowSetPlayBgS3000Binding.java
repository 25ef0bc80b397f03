/*
 * Binds the popwindow_set_play_bg_s3000 layout to a LinearLayout root with three required
 * TextViews. Inflation and binding share one path: each inflate overload produces a root and hands
 * it to bind, which either returns a fully populated instance or throws.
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

public final class PopwindowSetPlayBgS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromDefaultTv;

  @NonNull
  public final TextView fromGalleryTv;

  @NonNull
  public final TextView ok;

  private PopwindowSetPlayBgS3000Binding(@NonNull LinearLayout rootView,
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
  public static PopwindowSetPlayBgS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSetPlayBgS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; adding it to parent
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_set_play_bg_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSetPlayBgS3000Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still set to that lookup.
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

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new PopwindowSetPlayBgS3000Binding((LinearLayout) rootView, fromDefaultTv,
          fromGalleryTv, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
