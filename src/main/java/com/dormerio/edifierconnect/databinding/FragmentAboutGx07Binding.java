/*
 * Holds typed references to the fragment_about_gx07 layout: a ConstraintLayout root and one
 * ImageView, ivCover. The inflate overloads both funnel into bind. bind looks up ivCover by id
 * beneath the root, then returns a holder or throws a NullPointerException carrying the id's
 * resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentAboutGx07Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Private; bind is the only path that creates an instance, and only once ivCover is known to
   * exist.
   */
  private FragmentAboutGx07Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutGx07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutGx07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params because attachToRoot is false. Attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_about_gx07, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutGx07Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Casting requires the root of fragment_about_gx07 to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new FragmentAboutGx07Binding((ConstraintLayout) rootView, ivCover);
    }
    // ivCover is the only id ever tried, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
