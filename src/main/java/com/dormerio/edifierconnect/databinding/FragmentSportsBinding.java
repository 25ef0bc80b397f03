/*
 * Binds a small RelativeLayout-rooted layout holding a button, a switch and a text view, so code
 * can reach them as fields. inflate passes the inflated layout to bind. bind finds the three
 * children in order and throws, naming the first one that is missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearStep;

  @NonNull
  public final Switch startSW;

  @NonNull
  public final TextView stepTV;

  /**
   * Reachable only through bind, which has already checked that all three views are non-null.
   */
  private FragmentSportsBinding(@NonNull RelativeLayout rootView, @NonNull Button clearStep,
      @NonNull Switch startSW, @NonNull TextView stepTV) {
    this.rootView = rootView;
    this.clearStep = clearStep;
    this.startSW = startSW;
    this.stepTV = stepTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id on the view that was not found; e.g. id is R.id.startSW when clearStep
    // exists but the switch does not.
    missingId: {
      id = R.id.clearStep;
      Button clearStep = ViewBindings.findChildViewById(rootView, id);
      if (clearStep == null) {
        break missingId;
      }

      id = R.id.startSW;
      Switch startSW = ViewBindings.findChildViewById(rootView, id);
      if (startSW == null) {
        break missingId;
      }

      id = R.id.stepTV;
      TextView stepTV = ViewBindings.findChildViewById(rootView, id);
      if (stepTV == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new FragmentSportsBinding((RelativeLayout) rootView, clearStep, startSW, stepTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
