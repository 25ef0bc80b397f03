/*
 * Inflates item_list_dpp and keeps typed references to its RelativeLayout root and three children:
 * a check image, a line view and a title text. bind resolves the children in a fixed order. It
 * returns a holder only when all three exist, and otherwise throws a NullPointerException naming
 * the first id it could not find.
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

public final class ItemListDppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once constructed, because only bind calls the
   * constructor, and only after every lookup succeeds.
   */
  @NonNull
  public final ImageView ivChecked;

  /**
   * lineView is typed as plain View, so a view of any class carrying the line_view id satisfies
   * the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTitle;

  private ItemListDppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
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
  public static ItemListDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. That keeps the return value the inflated
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.item_list_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ivChecked is checked first. If both it and tvTitle are missing, the exception names only
      // ivChecked.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemListDppBinding((RelativeLayout) rootView, ivChecked, lineView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
