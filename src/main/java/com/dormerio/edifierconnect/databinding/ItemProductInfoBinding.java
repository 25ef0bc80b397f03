/*
 * Binds the item_product_info layout, whose LinearLayout root must hold a TextView with id
 * info_tv. Both inflate overloads build the view tree and hand it to bind. bind looks up that
 * child and wraps the root and the child in an immutable holder, or throws if the child is
 * missing.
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

public final class ItemProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  private ItemProductInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // When info_tv is missing, the code breaks out of this labeled block to the throw; when it is
    // found, it returns from inside the block.
    missingId: {
      TextView infoTv = ViewBindings.findChildViewById(rootView, R.id.info_tv);
      if (infoTv == null) {
        id = R.id.info_tv;
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProductInfoBinding((LinearLayout) rootView, infoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
