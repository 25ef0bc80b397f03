/*
 * Wraps the item_timed_shutdown_minions_v2 layout, whose RelativeLayout root holds only a check
 * image and a title text, with no divider. inflate turns the layout resource into views and calls
 * bind. bind finds the two children by ID and either returns the finished binding or throws with
 * the name of the first view it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemTimedShutdownMinionsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvTitle;

  private ItemTimedShutdownMinionsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimedShutdownMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimedShutdownMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching it, then added explicitly when asked.
    // This way bind always gets the layout root. A null parent combined with attachToParent set to
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_timed_shutdown_minions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimedShutdownMinionsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivChecked is checked before tv_title. A missing view breaks out with id still naming it, so
    // the message reports the first gap found in that order.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTimedShutdownMinionsV2Binding((RelativeLayout) rootView, ivChecked, tvTitle);
    }
    // Looks up the resource name of the failing ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
