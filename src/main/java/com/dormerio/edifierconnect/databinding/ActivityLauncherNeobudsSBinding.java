/*
 * Binds the activity_launcher_neobuds_s layout, a RelativeLayout root with a tvSkip text view, to
 * typed fields. The class has the same shape as the other launcher binding: the two inflate
 * overloads inflate the layout and then call bind. bind resolves the single required child or
 * throws, so a constructed instance always has both fields set.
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

public final class ActivityLauncherNeobudsSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView tvSkip;

  /**
   * The constructor is private, so bind is the only place that can create an instance, after its
   * null check.
   */
  private ActivityLauncherNeobudsSBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityLauncherNeobudsSBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from any container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherNeobudsSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher_neobuds_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherNeobudsSBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    RelativeLayout contentView = (RelativeLayout) rootView;

    // id is declared outside the labeled block so the throw after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Runs only after tvSkip was found under the root.
      return new ActivityLauncherNeobudsSBinding((RelativeLayout) rootView, contentView, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
