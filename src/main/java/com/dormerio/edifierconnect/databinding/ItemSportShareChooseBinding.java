/*
 * Wraps the item_sport_share_choose layout, a LinearLayout root holding one ImageView, in a typed
 * holder. inflate builds the tree and passes its root to bind. bind finds shareIV by ID and
 * returns the holder, or throws with the resource name of that ID.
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

public final class ItemSportShareChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIV;

  private ItemSportShareChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareIV) {
    this.rootView = rootView;
    this.shareIV = shareIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; it is added below only when requested, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportShareChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The typed assignment throws ClassCastException if the view found under this ID is not an
      // ImageView.
      ImageView shareIV = ViewBindings.findChildViewById(rootView, R.id.shareIV);
      if (shareIV == null) {
        id = R.id.shareIV;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSportShareChooseBinding((LinearLayout) rootView, shareIV);
    }
    // Reached only when shareIV was absent, so id always holds R.id.shareIV here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
