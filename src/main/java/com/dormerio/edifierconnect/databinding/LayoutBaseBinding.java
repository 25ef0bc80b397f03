/*
 * Binds the layout_base layout: a LinearLayout root with two ViewStub placeholders and a top_view
 * child. inflate builds the tree and passes it to bind. bind finds the stubs and top_view by id
 * and reuses the root itself as lilytBase. Any missing id ends in a NullPointerException that
 * names that resource.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the stub object itself. A ViewStub removes itself from the hierarchy once it is
   * inflated, so after that this reference is no longer part of the live tree.
   */
  @NonNull
  public final ViewStub baseTitlebar;

  @NonNull
  public final ViewStub layoutVs;

  /**
   * The same object as rootView, exposed under a separate field name.
   */
  @NonNull
  public final LinearLayout lilytBase;

  @NonNull
  public final View topView;

  private LayoutBaseBinding(@NonNull LinearLayout rootView, @NonNull ViewStub baseTitlebar,
      @NonNull ViewStub layoutVs, @NonNull LinearLayout lilytBase, @NonNull View topView) {
    this.rootView = rootView;
    this.baseTitlebar = baseTitlebar;
    this.layoutVs = layoutVs;
    this.lilytBase = lilytBase;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape layout params while the returned view stays
    // the root that bind needs.
    View root = inflater.inflate(R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_titlebar;
      ViewStub baseTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitlebar == null) {
        break missingId;
      }

      id = R.id.layout_vs;
      ViewStub layoutVs = ViewBindings.findChildViewById(rootView, id);
      if (layoutVs == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is used, so id is not updated and this
      // step cannot report a missing view. A root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      LinearLayout lilytBase = (LinearLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new LayoutBaseBinding((LinearLayout) rootView, baseTitlebar, layoutVs, lilytBase,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
