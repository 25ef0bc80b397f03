/*
 * Binds the knock_top_layout layout, whose root is a FrameLayout, to its single required child
 * isb_progress, a TextView. inflate builds the tree and hands it to bind. bind looks up that one
 * id and throws a NullPointerException naming it if the view is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class KnockTopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id isb_progress. Because bind assigns the result to a TextView variable, a view of
   * an unrelated class under that id fails with a ClassCastException.
   */
  @NonNull
  public final TextView isbProgress;

  private KnockTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives parent-appropriate layout params while keeping the
    // returned view as the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.knock_top_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockTopLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      // Reached only when isb_progress exists; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new KnockTopLayoutBinding((FrameLayout) rootView, isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
