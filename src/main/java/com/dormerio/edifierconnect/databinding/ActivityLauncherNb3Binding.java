/*
 * Binds the activity_launcher_nb3 layout, whose root is a RelativeLayout, to typed references to
 * that root and its tvSkip text view. An instance comes either from one of the two inflate
 * methods, which build the view tree and then call bind, or from calling bind directly on a root
 * that was already inflated. bind checks that tvSkip exists before building the object, so a
 * returned binding never holds a null child.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityLauncherNb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView tvSkip;

  private ActivityLauncherNb3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherNb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherNb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left to
    // the next step, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher_nb3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherNb3Binding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityLauncherNb3Binding((RelativeLayout) rootView, contentView, tvSkip);
    }
    // Reached only through the break, while id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
