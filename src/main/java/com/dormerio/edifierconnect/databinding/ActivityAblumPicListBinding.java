/*
 * Binds the activity_ablum_pic_list layout, whose RelativeLayout root holds one required GridView.
 * Both inflate overloads delegate to bind. bind either returns the binding or throws, naming the
 * missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityAblumPicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView apGvPiclist;

  private ActivityAblumPicListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView apGvPiclist) {
    this.rootView = rootView;
    this.apGvPiclist = apGvPiclist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAblumPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAblumPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the new root. The root is added to the parent
    // afterwards only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ablum_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAblumPicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ap_gv_piclist;
      GridView apGvPiclist = ViewBindings.findChildViewById(rootView, id);
      if (apGvPiclist == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though the grid was found.
      return new ActivityAblumPicListBinding((RelativeLayout) rootView, apGvPiclist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
