package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A typed ViewBinding wrapper for the `view_map_marker` layout.
 */
public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** id: marker_iv — the ImageView showing the marker image. */
  @NonNull
  public final ImageView markerIv;

  private ViewMapMarkerBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView markerIv) {
    this.rootView = rootView;
    this.markerIv = markerIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflates a new instance of this layout. */
  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates a new instance of this layout, optionally attaching it to the given parent. */
  @NonNull
  public static ViewMapMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated `view_map_marker` hierarchy. */
  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View root) {
    // marker_iv is the only required child, and its absence throws NullPointerException naming the
    // id.
    int id = R.id.marker_iv;
    ImageView markerIv = ViewBindings.findChildViewById(root, id);
    if (markerIv == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // Throws ClassCastException unless the root is a RelativeLayout.
    return new ViewMapMarkerBinding((RelativeLayout) root, markerIv);
  }
}
