/*
 * Binds the activity_common_call_tap_minions_v2 layout to four fields with the same ids and types
 * as the binding for activity_common_call_tap; only the inflated layout differs. inflate inflates
 * that layout without attaching it, adds it to the parent when asked and calls bind. bind resolves
 * ivCover, rcFunction, tvLeft and tvRight in that order and throws on the first one missing.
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

public final class ActivityCommonCallTapMinionsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rcFunction;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; bind is the only caller, and it passes every view already checked for null.
   */
  private ActivityCommonCallTapMinionsV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull RecyclerView rcFunction, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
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
  public static ActivityCommonCallTapMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch is skipped; attaching needs a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonCallTapMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_call_tap_minions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonCallTapMinionsV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block replaces a separate throw for each view: every failed lookup breaks to
    // one shared throw, which reuses id for the message.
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

      return new ActivityCommonCallTapMinionsV2Binding((LinearLayout) rootView, ivCover, rcFunction,
          tvLeft, tvRight);
    }
    // Resources.getResourceName gives the full package:type/entry form, so the message shows the
    // id's name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
