/*
 * Binds the start-page layout to typed view references. Either inflate overload loads the layout
 * and hands its root to bind. bind looks up the two required children and returns a holder of
 * final references, or throws naming the first child it could not find. The root is a
 * RelativeLayout and also serves as the content view.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityStartPageNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, because bind casts the root into both
   * slots and does no separate lookup for it.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivNb3;

  @NonNull
  public final TextView tvSkip;

  private ActivityStartPageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView ivNb3, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivNb3 = ivNb3;
    this.tvSkip = tvSkip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // leaves attaching to the addView below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if ivNb3 is found but tvSkip is not, the message ends in id/tvSkip.
      id = R.id.ivNb3;
      ImageView ivNb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNb3 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a RelativeLayout, and it does
      // so only after both children were found.
      return new ActivityStartPageNewBinding((RelativeLayout) rootView, contentView, ivNb3,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
