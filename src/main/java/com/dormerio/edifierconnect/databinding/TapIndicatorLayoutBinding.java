/*
 * Inflates the tap_indicator_layout and binds its single required TextView, isbProgress, inside a
 * FrameLayout root. The inflate overloads pass the inflated root to bind. bind looks the TextView
 * up by id and raises a NullPointerException naming the id if it is absent. The root is cast to
 * FrameLayout only after the child has been found.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class TapIndicatorLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView isbProgress;

  private TapIndicatorLayoutBinding(FrameLayout rootView, TextView isbProgress) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TapIndicatorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TapIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; attaching is done
    // separately when asked.
    View root = inflater.inflate(R.layout.tap_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TapIndicatorLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new TapIndicatorLayoutBinding((FrameLayout) rootView, isbProgress);
    }
    // Runs only after the break above, so id is always R.id.isb_progress here and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
