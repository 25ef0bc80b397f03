/*
 * Provides direct references to the views of item_denoise_control_s3000, whose root is a
 * ConstraintLayout holding an image, a label and an arrow image. Both inflate overloads end in
 * bind; bind checks the three children in turn and builds the object only when each exists,
 * otherwise reporting the first missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemDenoiseControlS3000Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast when adding the item to
   * a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView rightArrowIv;

  private ItemDenoiseControlS3000Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentIv, @NonNull TextView contentTv, @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenoiseControlS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenoiseControlS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_denoise_control_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenoiseControlS3000Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      // Checked before content_tv and right_arrow_iv; if content_iv and right_arrow_iv are both
      // missing, only content_iv is named.
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a layout with every child present but a root
      // that is not a ConstraintLayout fails with ClassCastException rather than the missing-view
      // message.
      return new ItemDenoiseControlS3000Binding((ConstraintLayout) rootView, contentIv, contentTv,
          rightArrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
