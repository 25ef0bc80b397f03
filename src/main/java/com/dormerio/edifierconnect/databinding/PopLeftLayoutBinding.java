/*
 * Binds pop_left_layout: two TextViews and a CircleImageView from the circleimageview library are
 * looked up by id under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * throws on the first absent id, so every field of a returned binding is set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CircleImageView viaIV;

  private PopLeftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView timeTv, @NonNull CircleImageView viaIV) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.viaIV = viaIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed check jumps past the return to the throw, leaving id on the missing view.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.viaIV;
      // A view with this id that is not a CircleImageView fails the assignment with
      // ClassCastException.
      CircleImageView viaIV = ViewBindings.findChildViewById(rootView, id);
      if (viaIV == null) {
        break missingId;
      }

      return new PopLeftLayoutBinding((LinearLayout) rootView, contentTv, timeTv, viaIV);
    }
    // Example: if timeTv is absent, contentTv passes, id is R.id.timeTv, viaIV is not checked and
    // the message names timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
