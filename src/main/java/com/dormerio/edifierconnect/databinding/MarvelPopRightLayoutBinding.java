/*
 * Binds marvel_pop_right_layout to a LinearLayout root holding contentTv, timeTv and viaIV. It
 * mirrors MarvelPopLeftLayoutBinding child for child, and only the layout resource it inflates
 * differs. Both inflate overloads end in bind, which either returns all three references or throws
 * for the first id it cannot find.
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

public final class MarvelPopRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CircleImageView viaIV;

  private MarvelPopRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView timeTv, @NonNull CircleImageView viaIV) {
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
  public static MarvelPopRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarvelPopRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with parent but without attaching gives the root its layout params. The addView
    // below attaches it and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.marvel_pop_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarvelPopRightLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If timeTv is missing, for example, contentTv has already been found, viaIV is never looked
    // up, and the message names timeTv.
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
      CircleImageView viaIV = ViewBindings.findChildViewById(rootView, id);
      if (viaIV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated or passed view is a
      // LinearLayout.
      return new MarvelPopRightLayoutBinding((LinearLayout) rootView, contentTv, timeTv, viaIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
