/*
 * Gives typed access to the fragment_deviceoff layout: a LinearLayout, a framework Switch and
 * three TextViews under a LinearLayout root. The inflate overloads create the view tree and pass
 * it to bind. bind resolves the five ids in order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException that names the first missing id. Each lookup searches
 * only under the given root, so the tv_name id also used by the device-info binding resolves
 * separately in each layout.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentDeviceoffBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoOff;

  /**
   * This is android.widget.Switch, so the view with this id must be assignable to that type.
   */
  @NonNull
  public final Switch switchState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShutdown;

  @NonNull
  public final TextView tvTimed;

  private FragmentDeviceoffBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoOff,
      @NonNull Switch switchState, @NonNull TextView tvName, @NonNull TextView tvShutdown,
      @NonNull TextView tvTimed) {
    this.rootView = rootView;
    this.autoOff = autoOff;
    this.switchState = switchState;
    this.tvName = tvName;
    this.tvShutdown = tvShutdown;
    this.tvTimed = tvTimed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual attach below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deviceoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceoffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is autoOff, switch_state, tv_name, tv_shutdown, tv_timed; for example, a layout
    // missing switch_state and tv_timed reports switch_state only.
    missingId: {
      id = R.id.autoOff;
      LinearLayout autoOff = ViewBindings.findChildViewById(rootView, id);
      if (autoOff == null) {
        break missingId;
      }

      id = R.id.switch_state;
      Switch switchState = ViewBindings.findChildViewById(rootView, id);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shutdown;
      TextView tvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvShutdown == null) {
        break missingId;
      }

      id = R.id.tv_timed;
      TextView tvTimed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimed == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentDeviceoffBinding((LinearLayout) rootView, autoOff, switchState, tvName,
          tvShutdown, tvTimed);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
