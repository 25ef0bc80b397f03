/*
 * Gives typed access to the views of the fragment_section_h180plus layout: two ImageViews and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and calls bind, which looks
 * up each child by id and throws a NullPointerException naming the first one absent. The private
 * constructor runs only once all three are found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSectionH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, also returned by getRoot(); bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShowMode;

  @NonNull
  public final RecyclerView rcView;

  private FragmentSectionH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView ivLike, @NonNull ImageView ivShowMode,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivLike = ivLike;
    this.ivShowMode = ivShowMode;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. The root is then added
   * to parent when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSectionH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionH180plusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before any lookup. Lookups then run ivLike, ivShowMode, rcView.
    missingId: {
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShowMode;
      ImageView ivShowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMode == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      return new FragmentSectionH180plusBinding((ConstraintLayout) rootView, cLayout, ivLike,
          ivShowMode, rcView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
