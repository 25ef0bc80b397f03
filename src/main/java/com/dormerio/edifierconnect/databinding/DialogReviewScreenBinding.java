/*
 * Binds the dialog_review_screen layout, a RelativeLayout root holding one required ImageView;
 * bind fails with a NullPointerException naming review_iv when that view is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogReviewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reviewIv;

  private DialogReviewScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reviewIv) {
    this.rootView = rootView;
    this.reviewIv = reviewIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; attaching then happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the descendants of rootView for review_iv; rootView itself is not matched.
      ImageView reviewIv = ViewBindings.findChildViewById(rootView, R.id.review_iv);
      if (reviewIv == null) {
        // With a single lookup, the id is assigned only on the failure path, just before the break
        // that uses it.
        id = R.id.review_iv;
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new DialogReviewScreenBinding((RelativeLayout) rootView, reviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
