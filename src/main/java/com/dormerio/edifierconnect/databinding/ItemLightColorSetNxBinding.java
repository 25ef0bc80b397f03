/*
 * Inflates item_light_color_set_nx, whose RelativeLayout root is exposed twice: as the private
 * root returned by getRoot and as the public colorBlockRlyt field. bind has a single child lookup,
 * cur_color_tv. It throws a NullPointerException naming that id when the child is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemLightColorSetNxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorBlockRlyt;

  @NonNull
  public final TextView curColorTv;

  private ItemLightColorSetNxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorBlockRlyt, @NonNull TextView curColorTv) {
    this.rootView = rootView;
    this.colorBlockRlyt = colorBlockRlyt;
    this.curColorTv = curColorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightColorSetNxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_* attributes unapplied, because the inflater has
    // no parent to create LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightColorSetNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_light_color_set_nx, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightColorSetNxBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the color block.
    RelativeLayout colorBlockRlyt = (RelativeLayout) rootView;

    // The cast above runs before this lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the missing-id check is reached.
    int id;
    missingId: {
      id = R.id.cur_color_tv;
      TextView curColorTv = ViewBindings.findChildViewById(rootView, id);
      if (curColorTv == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and colorBlockRlyt, so changes made
      // through either reference affect one view.
      return new ItemLightColorSetNxBinding((RelativeLayout) rootView, colorBlockRlyt, curColorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
