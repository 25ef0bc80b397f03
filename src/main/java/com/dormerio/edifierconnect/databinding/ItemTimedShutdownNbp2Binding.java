/*
 * Gives typed access to the item_timed_shutdown_nbp2 layout: a check image, a divider and a title
 * text inside a RelativeLayout root. Control runs from inflate, which builds the tree, to bind,
 * which resolves each child by ID and builds an immutable holder. When a child is absent, bind
 * throws rather than returning a binding with null fields, so every field of a returned binding is
 * non-null.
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

public final class ItemTimedShutdownNbp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTitle;

  private ItemTimedShutdownNbp2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull View lineView, @NonNull TextView tvTitle) {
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
  public static ItemTimedShutdownNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimedShutdownNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root even when a parent is given,
    // while still taking layout parameters from that parent. The manual addView then attaches the
    // root only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timed_shutdown_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimedShutdownNbp2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is ivChecked, line_view, tv_title. Because id is assigned before each
    // search, a break leaves it equal to the first ID that was not found.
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemTimedShutdownNbp2Binding((RelativeLayout) rootView, ivChecked, lineView,
          tvTitle);
    }
    // Only reached after a break, so id is the missing view's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
