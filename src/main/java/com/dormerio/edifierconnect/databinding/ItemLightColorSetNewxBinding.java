/*
 * Inflates item_light_color_set_newx and keeps typed references to its LinearLayout root and four
 * child views. Both inflate overloads pass the new root to bind. bind checks the children one by
 * one and throws a NullPointerException naming the first absent id, so a returned holder always
 * has all four views.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CircleTextView;

public final class ItemLightColorSetNewxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are never null after construction, since bind reaches the constructor only when
   * every lookup has returned a view.
   */
  @NonNull
  public final RelativeLayout colorRlyt;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final CircleTextView colorView;

  @NonNull
  public final ImageView resetIv;

  private ItemLightColorSetNewxBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout colorRlyt, @NonNull TextView colorTv,
      @NonNull CircleTextView colorView, @NonNull ImageView resetIv) {
    this.rootView = rootView;
    this.colorRlyt = colorRlyt;
    this.colorTv = colorTv;
    this.colorView = colorView;
    this.resetIv = resetIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightColorSetNewxBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes from the XML are not turned into
    // LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightColorSetNewxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the root itself is returned. Attaching
    // it is done by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_light_color_set_newx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightColorSetNewxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both color_rlyt and reset_iv are
      // absent, only color_rlyt is named in the exception.
      id = R.id.color_rlyt;
      RelativeLayout colorRlyt = ViewBindings.findChildViewById(rootView, id);
      if (colorRlyt == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.color_view;
      CircleTextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.reset_iv;
      ImageView resetIv = ViewBindings.findChildViewById(rootView, id);
      if (resetIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemLightColorSetNewxBinding((LinearLayout) rootView, colorRlyt, colorTv,
          colorView, resetIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
