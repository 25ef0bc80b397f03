/*
 * Binds an item layout made of a RelativeLayout root and one ImageView. inflate builds the tree
 * from the layout resource and hands its root to bind, which finds the ImageView by ID and throws,
 * naming that ID, if it is not there.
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

public final class ItemBatHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in every instance, because bind returns only after finding it.
   */
  @NonNull
  public final ImageView electricityIv;

  private ItemBatHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView electricityIv) {
    this.rootView = rootView;
    this.electricityIv = electricityIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the new root, not the parent, comes back for bind; attaching,
    // when asked for, is done by the next step.
    View root = inflater.inflate(R.layout.item_bat_horizontal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.electricity_iv;
      ImageView electricityIv = ViewBindings.findChildViewById(rootView, id);
      if (electricityIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemBatHorizontalBinding((RelativeLayout) rootView, electricityIv);
    }
    // With a single lookup, this line runs only when electricity_iv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
