/*
 * Gives typed access to the three TextViews of the fragment_deviceinfo layout, which has a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind. bind looks up
 * tv_mac, tv_name and tv_version in that order and returns a binding only if all three exist.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentDeviceinfoBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private FragmentDeviceinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMac,
      @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_deviceinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_mac is absent, tv_name and tv_version are never looked up, and only tv_mac is named in
    // the exception.
    missingId: {
      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All three views are present here; the root cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentDeviceinfoBinding((LinearLayout) rootView, tvMac, tvName, tvVersion);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
