/*
 * Binds marvel_knock_top_layout, whose FrameLayout root must contain a TextView with id
 * isb_progress. Both inflate overloads end in bind, which resolves that child once and stores it
 * in a final field next to the root.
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

public final class MarvelKnockTopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView isbProgress;

  private MarvelKnockTopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarvelKnockTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelKnockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching. If
    // attachToParent is true with a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.marvel_knock_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelKnockTopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If isb_progress is not found, the break skips the return and the exception reports that id's
    // full resource name.
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout.
      return new MarvelKnockTopLayoutBinding((FrameLayout) rootView, isbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
