/*
 * Binds the item_timed_shutdown layout: a RelativeLayout root holding a check image, a divider
 * line and a title text. inflate creates the tree from the layout resource, and bind resolves
 * every child by its ID. If any child is missing, bind fails with the name of that view. Callers
 * use the public final fields, or use getRoot to add the item to a list or container.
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

/**
 * 定时关机Item
 */
public final class ItemTimedShutdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTitle;

  private ItemTimedShutdownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull View lineView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.lineView = lineView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and has no container layout parameters until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent generate layout parameters for
    // the root, and the returned view is the root itself. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_timed_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimedShutdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order ivChecked, line_view, tv_title. The first null one breaks out
    // with id still set to its ID, so when several views are absent only the earliest is named.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, not the
      // missing-view exception.
      return new ItemTimedShutdownBinding((RelativeLayout) rootView, ivChecked, lineView, tvTitle);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
