/*
 * Holds typed references to three TextViews under a LinearLayout root. Both inflate methods end in
 * bind, which looks up each required child and returns an instance only when all are found, so
 * every public field is non-null once an instance exists.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PopwindowSetPlayBgNeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromDefaultTv;

  @NonNull
  public final TextView fromGalleryTv;

  @NonNull
  public final TextView ok;

  private PopwindowSetPlayBgNeoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromDefaultTv, @NonNull TextView fromGalleryTv, @NonNull TextView ok) {
    this.rootView = rootView;
    this.fromDefaultTv = fromDefaultTv;
    this.fromGalleryTv = fromGalleryTv;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSetPlayBgNeoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSetPlayBgNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new root, not the parent, is returned; a non-null
    // parent still supplies layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.popwindow_set_play_bg_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSetPlayBgNeoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing view in field order: if from_gallery_tv is absent, id still holds
    // its value at the break and ok is never searched.
    missingId: {
      id = R.id.from_default_tv;
      TextView fromDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDefaultTv == null) {
        break missingId;
      }

      id = R.id.from_gallery_tv;
      TextView fromGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (fromGalleryTv == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new PopwindowSetPlayBgNeoBinding((LinearLayout) rootView, fromDefaultTv,
          fromGalleryTv, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
