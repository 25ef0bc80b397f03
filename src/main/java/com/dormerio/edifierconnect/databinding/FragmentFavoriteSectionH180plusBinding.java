/*
 * Gives typed references to the views of the fragment_favorite_section_h180plus layout. The
 * inflate overloads build the tree and pass its root to bind. bind takes the root itself as
 * cLayout, looks up the three required children, and throws naming the first id it cannot find.
 * Otherwise it passes them to the private constructor for getRoot and the public fields to expose.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentFavoriteSectionH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so cLayout and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView ivShowMode;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCollection;

  private FragmentFavoriteSectionH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView ivShowMode,
      @NonNull RecyclerView rcView, @NonNull TextView tvCollection) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivShowMode = ivShowMode;
    this.rcView = rcView;
    this.tvCollection = tvCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSectionH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSectionH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout parameters without attaching, and the check below
    // does the attaching. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favorite_section_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSectionH180plusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException when the root is not a
      // ConstraintLayout.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // Assigning id before each search lets the break report the right view: a missing rcView
      // leaves id equal to R.id.rcView.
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

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      return new FragmentFavoriteSectionH180plusBinding((ConstraintLayout) rootView, cLayout,
          ivShowMode, rcView, tvCollection);
    }
    // The resource name makes the exception text identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
