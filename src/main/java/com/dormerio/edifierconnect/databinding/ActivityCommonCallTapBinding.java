/*
 * Binds the activity_common_call_tap layout, exposing a cover image, a RecyclerView and left and
 * right text views as fields. inflate adds the root to a parent only on request, then calls bind,
 * which resolves the four ids in order. Binding fails fast with a NullPointerException naming the
 * first absent id, so a returned instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityCommonCallTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * bind sets no adapter or layout manager on this list, so the caller must supply both before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView rcFunction;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ActivityCommonCallTapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull RecyclerView rcFunction, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rcFunction = rcFunction;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonCallTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonCallTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The returned binding's root is the inflated
    // layout, never the parent.
    View root = inflater.inflate(R.layout.activity_common_call_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonCallTapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ivCover is present but rcFunction is absent, the break leaves id at rcFunction, and that
    // resource name goes into the message.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rcFunction;
      RecyclerView rcFunction = ViewBindings.findChildViewById(rootView, id);
      if (rcFunction == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCommonCallTapBinding((LinearLayout) rootView, ivCover, rcFunction, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
