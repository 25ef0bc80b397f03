/*
 * Binds an item layout whose LinearLayout root holds one ImageView, exposing the root both through
 * getRoot and as itemLlyt. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds the ImageView by ID and throws naming that ID when it is absent.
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

public final class ItemColorSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the Tv suffix; bind finds it under the color_set_tv ID.
   */
  @NonNull
  public final ImageView colorSetTv;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemLlyt;

  private ItemColorSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorSetTv,
      @NonNull LinearLayout itemLlyt) {
    this.rootView = rootView;
    this.colorSetTv = colorSetTv;
    this.itemLlyt = itemLlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root, as bind requires; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_color_set, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_set_tv;
      ImageView colorSetTv = ViewBindings.findChildViewById(rootView, id);
      if (colorSetTv == null) {
        break missingId;
      }

      // Taken by cast, with no lookup; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemLlyt = (LinearLayout) rootView;

      return new ItemColorSetBinding((LinearLayout) rootView, colorSetTv, itemLlyt);
    }
    // Reached only when color_set_tv is absent, because it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
