/*
 * Wraps the view_music_control_big layout, whose LinearLayout root holds one required ImageView,
 * app_logo_iv. Both inflate overloads delegate to bind, which resolves that child and builds the
 * immutable binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * ViewBinding for R.layout.view_music_control_big
 *
 * Layout root: LinearLayout
 *
 * Views:
 * @+id/app_logo_iv    -> ImageView
 */

public final class ViewMusicControlBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView appLogoIv;
  private ViewMusicControlBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogoIv) {
    this.rootView = rootView;
this.appLogoIv = appLogoIv;
  }
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewMusicControlBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicControlBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. addView attaches the view
    // when asked to, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_music_control_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicControlBigBinding bind(@NonNull View root) {
    int id;
    // find app_logo_iv
    id = R.id.app_logo_iv;
    // If app_logo_iv is missing, binding stops with a NullPointerException carrying its full
    // resource name.
    ImageView appLogoIv = ViewBindings.findChildViewById(root, id);
    if (appLogoIv == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    // root is the LinearLayout of the layout
    LinearLayout rootLlyt = (LinearLayout) root;
    // rootLlyt is the same object as root, so getRoot returns exactly the view passed to bind. The
    // cast just above throws ClassCastException for a non-LinearLayout root.
    return new ViewMusicControlBigBinding(rootLlyt,
        appLogoIv);
  }
}
