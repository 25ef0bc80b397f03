/*
 * Binds the item_tap_child layout: a RelativeLayout root holding an ImageView, a TextView and a
 * line view. inflate builds the tree and passes the root to bind. bind resolves checkImg,
 * contentTv and lineView in order. It returns the holder when all three exist, and otherwise
 * throws with the resource name of the first missing ID.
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

public final class ItemTapChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  private ItemTapChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkImg,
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
  public static ItemTapChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTapChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tap_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTapChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A view with this ID that is not an ImageView fails the typed assignment with
      // ClassCastException instead of the missing-view error.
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
      // lineView is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        id = R.id.line_view;
        break missingId;
      }
      // The cast requires the root to be a RelativeLayout.
      return new ItemTapChildBinding((RelativeLayout) rootView, checkImg, contentTv, lineView);
    }
    // Example: if checkImg is found but contentTv is not, the message names contentTv and
    // line_view is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
