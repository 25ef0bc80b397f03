/*
 * Binds the item_tap_child_nb layout: a RelativeLayout root holding an ImageView, a TextView and a
 * line view. inflate builds the tree and passes it to bind. bind resolves the three IDs in order
 * and throws with the resource name of the first missing one. It uses the same IDs and lookup
 * order as ItemTapChildBinding but inflates a different layout.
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

public final class ItemTapChildNbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  private ItemTapChildNbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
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
  public static ItemTapChildNbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTapChildNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added below when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tap_child_nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTapChildNbBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The typed assignment throws ClassCastException if the view found under this ID is not an
      // ImageView.
      ImageView checkImg = ViewBindings.findChildViewById(rootView, R.id.checkImg);
      if (checkImg == null) {
        id = R.id.checkImg;
        break missingId;
      }
      TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
      if (contentTv == null) {
        id = R.id.contentTv;
        break missingId;
      }
      // Declared as View, so any view class with this ID is accepted here.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        id = R.id.line_view;
        break missingId;
      }
      // Reached only when all three views were found; the root must be a RelativeLayout.
      return new ItemTapChildNbBinding((RelativeLayout) rootView, checkImg, contentTv, lineView);
    }
    // Example: if only line_view is absent, id is R.id.line_view and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
