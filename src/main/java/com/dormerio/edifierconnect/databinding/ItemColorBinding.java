/*
 * Binds an item layout with a ConstraintLayout root and a single ImageView. The root is exposed
 * both by getRoot and by the public root field. inflate creates the tree from the layout resource
 * and passes its root to bind, which finds the ImageView by ID and throws, naming it, if it is
 * absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorIv;

  /**
   * Refers to the same ConstraintLayout as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorIv,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.colorIv = colorIv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because an attaching inflate returns the parent rather than
    // the root that bind needs.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_iv;
      ImageView colorIv = ViewBindings.findChildViewById(rootView, id);
      if (colorIv == null) {
        break missingId;
      }

      // Cast rather than looked up, so this alias cannot be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemColorBinding((ConstraintLayout) rootView, colorIv, root);
    }
    // Reached only when color_iv is not found, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
