/*
 * Binds activity_image_crop, a FrameLayout root holding a CropImageView from the imagepicker
 * library and a plain ImageView, to typed fields. Both inflate overloads finish in bind. bind
 * requires both children and the FrameLayout root type, and otherwise throws.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.lcw.library.imagepicker.simplecropview.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView preImageView;

  private ActivityImageCropBinding(@NonNull FrameLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull ImageView preImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.preImageView = preImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own root for bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cropImageView is looked up before preImageView, so it is the one named when both are
      // missing.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.preImageView;
      ImageView preImageView = ViewBindings.findChildViewById(rootView, id);
      if (preImageView == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root; another root type throws ClassCastException even when
      // both children were found.
      return new ActivityImageCropBinding((FrameLayout) rootView, cropImageView, preImageView);
    }
    // Builds the exception message from the resource name of whichever id failed last, which is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
