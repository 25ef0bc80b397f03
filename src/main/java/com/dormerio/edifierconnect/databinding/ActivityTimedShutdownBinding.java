/*
 * Binds the timed shutdown layout and exposes its single RecyclerView under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which finds the RecyclerView by id and throws
 * a NullPointerException naming that id when it is absent.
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

public final class ActivityTimedShutdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcView;

  private ActivityTimedShutdownBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_timed_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimedShutdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though the
      // RecyclerView was found.
      return new ActivityTimedShutdownBinding((LinearLayout) rootView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
