/*
 * Binds the dialog_uni_loading layout, a RelativeLayout root around a single ImageView, to typed
 * fields; both inflate methods hand the inflated root to bind, which checks that the one child
 * exists before building the binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogUniLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityGifGiv;

  private DialogUniLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityGifGiv) {
    this.rootView = rootView;
    this.activityGifGiv = activityGifGiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the view is added after inflating, so the view
   * passed to bind is the layout root.
   */
  @NonNull
  public static DialogUniLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_uni_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible exception message names activity_gif_giv; a root that
   * is not a RelativeLayout fails instead at the cast with ClassCastException.
   */
  @NonNull
  public static DialogUniLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.activity_gif_giv;
      ImageView activityGifGiv = ViewBindings.findChildViewById(rootView, id);
      if (activityGifGiv == null) {
        break missingId;
      }

      return new DialogUniLoadingBinding((RelativeLayout) rootView, activityGifGiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
