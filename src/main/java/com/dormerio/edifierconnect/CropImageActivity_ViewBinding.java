/*
 * Fills CropImageActivity's two view fields from the given view, defaulting to the window's decor
 * view, and fails if either view is missing. unbind clears both fields. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dormerio.edifierconnect;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcw.library.imagepicker.simplecropview.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
    this.target = target;

    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
    target.mPreView = Utils.findRequiredViewAsType(source, R.id.preImageView, "field 'mPreView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;
    target.mPreView = null;
  }
}
