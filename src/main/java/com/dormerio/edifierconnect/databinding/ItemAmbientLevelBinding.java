/*
 * Binds a small item layout made of a RelativeLayout root and a single ImageView child. inflate
 * creates the tree from the layout resource and hands its root to bind, which looks the ImageView
 * up by ID and throws, naming that ID, when it is absent.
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

public final class ItemAmbientLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child that is looked up; it is non-null in every instance bind returns.
   */
  @NonNull
  public final ImageView electricityIv;

  private ItemAmbientLevelBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAmbientLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbientLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so that the new root, and not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.item_ambient_level, parent, false);
    // With attachToParent true a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientLevelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.electricity_iv;
      ImageView electricityIv = ViewBindings.findChildViewById(rootView, id);
      if (electricityIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other root
      // type.
      return new ItemAmbientLevelBinding((RelativeLayout) rootView, electricityIv);
    }
    // Only one lookup exists, so reaching this line always means electricity_iv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
