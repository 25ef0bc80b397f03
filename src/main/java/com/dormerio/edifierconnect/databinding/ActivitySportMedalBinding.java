/*
 * Binds the activity_sport_medal layout, a LinearLayout root with two required children: a
 * RecyclerView and a BaseTitleBar. inflate creates the tree, and bind resolves both children by id
 * before the private constructor stores them.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseTitleBar;

public final class ActivitySportMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleBar title;

  private ActivitySportMedalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleBar title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root. attachToRoot false keeps
    // inflate returning the root, so bind receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_sport_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // recyclerView is checked first, so if both views are missing the message names recyclerView
      // only.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new ActivitySportMedalBinding((LinearLayout) rootView, recyclerView, title);
    }
    // id holds R.id.title here only when recyclerView was found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
