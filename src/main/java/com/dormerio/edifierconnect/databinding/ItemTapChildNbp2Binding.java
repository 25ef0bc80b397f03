/*
 * Holds typed references to the views of the item_tap_child_nbp2 layout: a check image, a content
 * text and a divider view under a RelativeLayout root. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each child by ID and returns a binding
 * whose fields never change afterwards. bind can also be called directly on a tree that was
 * inflated elsewhere.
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

public final class ItemTapChildNbp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  private ItemTapChildNbp2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
      @NonNull TextView contentTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.contentTv = contentTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTapChildNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTapChildNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and the root is then added by hand. This
    // keeps the parent's layout parameters on the root, and bind still receives the root rather
    // than the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tap_child_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTapChildNbp2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches. If a view is missing, the break leaves id holding the
    // first absent ID in the order checkImg, contentTv, line_view, and that ID is the one
    // reported.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemTapChildNbp2Binding((RelativeLayout) rootView, checkImg, contentTv, lineView);
    }
    // Converts the numeric ID into its resource name so the exception message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
