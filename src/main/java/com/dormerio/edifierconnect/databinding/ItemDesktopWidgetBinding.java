/*
 * Maps the item_desktop_widget layout onto typed fields: an image, a text view, and the root
 * LinearLayout itself. inflate creates the tree and hands it to bind; bind looks up the two
 * children, takes the root as its own field, and throws if a child is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemDesktopWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appWidgetIv;

  /**
   * Refers to the root view: bind fills it by casting rootView, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout appWidgetLlyt;

  @NonNull
  public final TextView appWidgetTv;

  private ItemDesktopWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView appWidgetIv,
      @NonNull LinearLayout appWidgetLlyt, @NonNull TextView appWidgetTv) {
    this.rootView = rootView;
    this.appWidgetIv = appWidgetIv;
    this.appWidgetLlyt = appWidgetLlyt;
    this.appWidgetTv = appWidgetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_desktop_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopWidgetBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      id = R.id.app_widget_iv;
      ImageView appWidgetIv = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetIv == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no ID check runs for it and it can
      // never trigger the missing-view exception.
      LinearLayout appWidgetLlyt = (LinearLayout) rootView;

      id = R.id.app_widget_tv;
      TextView appWidgetTv = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTv == null) {
        break missingId;
      }

      return new ItemDesktopWidgetBinding((LinearLayout) rootView, appWidgetIv, appWidgetLlyt,
          appWidgetTv);
    }
    // For example, if app_widget_iv is found but app_widget_tv is not, id holds app_widget_tv's ID
    // and the message ends with its id/app_widget_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
