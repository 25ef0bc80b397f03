/*
 * Binds the dialog_with_progress layout, a LinearLayout root holding one ImageView and one
 * TextView, to typed fields. Both inflate methods end in bind, which looks up the two children in
 * order and throws if either is absent, so a returned binding always has both references.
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

public final class DialogWithProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aimIv;

  @NonNull
  public final TextView progressTv;

  private DialogWithProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView aimIv,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.aimIv = aimIv;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; inflate is told not to attach, so
   * its return value is the layout root that bind expects.
   */
  @NonNull
  public static DialogWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * aim_iv is checked before progress_tv, so if both are absent the message names aim_iv only; the
   * root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static DialogWithProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.aim_iv;
      ImageView aimIv = ViewBindings.findChildViewById(rootView, id);
      if (aimIv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new DialogWithProgressBinding((LinearLayout) rootView, aimIv, progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
