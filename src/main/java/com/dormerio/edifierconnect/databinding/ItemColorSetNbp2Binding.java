/*
 * Binds an item layout with the same shape as the color-set row, but drawn from its own layout
 * resource: a LinearLayout root, exposed also as itemLlyt, holding one ImageView. inflate builds
 * the tree and passes its root to bind, which finds the ImageView by ID and throws, naming that
 * ID, when the view is missing.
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

public final class ItemColorSetNbp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView; bind looks it up under color_set_tv and casts it to that type.
   */
  @NonNull
  public final ImageView colorSetTv;

  /**
   * The same object as rootView, kept under another name.
   */
  @NonNull
  public final LinearLayout itemLlyt;

  private ItemColorSetNbp2Binding(@NonNull LinearLayout rootView, @NonNull ImageView colorSetTv,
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
  public static ItemColorSetNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSetNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because an attaching inflate would return the parent, not the new root
    // that bind expects.
    View root = inflater.inflate(R.layout.item_color_set_nbp2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSetNbp2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.color_set_tv;
      ImageView colorSetTv = ViewBindings.findChildViewById(rootView, id);
      if (colorSetTv == null) {
        break missingId;
      }

      // The root serves as itemLlyt by cast, so no lookup or null check is needed; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout itemLlyt = (LinearLayout) rootView;

      return new ItemColorSetNbp2Binding((LinearLayout) rootView, colorSetTv, itemLlyt);
    }
    // Only color_set_tv can be missing, so this message always carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
