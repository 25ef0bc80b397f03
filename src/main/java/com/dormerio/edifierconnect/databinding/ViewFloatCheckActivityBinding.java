/*
 * Gives typed access to the view_float_check_activity layout: a child linear container, a close
 * image and a main image under a relative root. Inflation goes through bind, which finds the three
 * children in field order and throws on the first one missing. A returned binding therefore always
 * has every field set.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ViewFloatCheckActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityChildLlyt;

  @NonNull
  public final ImageView activityCloseIv;

  @NonNull
  public final ImageView activityIv;

  private ViewFloatCheckActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityChildLlyt, @NonNull ImageView activityCloseIv,
      @NonNull ImageView activityIv) {
    this.rootView = rootView;
    this.activityChildLlyt = activityChildLlyt;
    this.activityCloseIv = activityCloseIv;
    this.activityIv = activityIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The returned root is always the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.view_float_check_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatCheckActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // For example, with activity_close_iv absent, the first lookup succeeds and id becomes
    // R.id.activity_close_iv. The break then skips activity_iv entirely, and that name goes into
    // the message.
    missingId: {
      id = R.id.activity_child_llyt;
      LinearLayout activityChildLlyt = ViewBindings.findChildViewById(rootView, id);
      if (activityChildLlyt == null) {
        break missingId;
      }

      id = R.id.activity_close_iv;
      ImageView activityCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseIv == null) {
        break missingId;
      }

      id = R.id.activity_iv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast is the only check of that.
      return new ViewFloatCheckActivityBinding((RelativeLayout) rootView, activityChildLlyt,
          activityCloseIv, activityIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
