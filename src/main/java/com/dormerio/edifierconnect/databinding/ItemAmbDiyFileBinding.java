/*
 * Wraps one inflated list-item layout and exposes its RelativeLayout root and three child views as
 * typed fields, so callers skip repeated ID lookups. An instance comes from inflate, which builds
 * the view tree from the layout resource and passes it to bind, or from bind on a tree that
 * already exists. bind resolves each required child by ID and throws if any is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * Holds the view references found once by bind; the constructor is private, so every instance has
 * passed bind's null checks.
 */
public final class ItemAmbDiyFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final ImageView selectableIv;

  private ItemAmbDiyFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorView,
      @NonNull TextView lightTv, @NonNull ImageView selectableIv) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.lightTv = lightTv;
    this.selectableIv = selectableIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbDiyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbDiyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false to LayoutInflater even when attaching, because with true it
    // returns the parent rather than the new root, and bind needs the new root; giving the parent
    // still lets the root take its layout params.
    View root = inflater.inflate(R.layout.item_amb_diy_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbDiyFileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_view;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.selectable_iv;
      ImageView selectableIv = ViewBindings.findChildViewById(rootView, id);
      if (selectableIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemAmbDiyFileBinding((RelativeLayout) rootView, colorView, lightTv,
          selectableIv);
    }
    // id still holds the last ID assigned before the break, so the message names the view whose
    // lookup returned null; for example, if color_view is found but light_tv is not, it carries
    // light_tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
