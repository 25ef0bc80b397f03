/*
 * Binds one inflated item layout whose RelativeLayout root is exposed twice, as getRoot and as
 * diyFileRlyt, with an ImageView and two TextViews beside it. inflate builds the tree from its
 * layout resource and passes the root to bind, which finds each child by ID in a fixed order. bind
 * throws naming the first child it cannot find, so a returned binding always has every field set.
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

public final class ItemAmbDiyFileNxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorView;

  /**
   * The same object as rootView, kept under a second name; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout diyFileRlyt;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final TextView statusTv;

  private ItemAmbDiyFileNxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorView,
      @NonNull RelativeLayout diyFileRlyt, @NonNull TextView lightTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.diyFileRlyt = diyFileRlyt;
    this.lightTv = lightTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbDiyFileNxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbDiyFileNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, because an attaching inflate returns the
    // parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.item_amb_diy_file_nx, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbDiyFileNxBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_view;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID lookup, so it cannot be missing and needs no
      // null check.
      RelativeLayout diyFileRlyt = (RelativeLayout) rootView;

      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one checked
      // is reported.
      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemAmbDiyFileNxBinding((RelativeLayout) rootView, colorView, diyFileRlyt, lightTv,
          statusTv);
    }
    // id holds the ID of the lookup that failed, because it is reassigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
