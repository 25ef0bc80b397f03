/*
 * Binds the item_product_recap layout, whose RelativeLayout root must hold an ImageView with id
 * recap_iv. The inflate overloads create the tree and call bind. bind returns a holder of the root
 * and the image, or throws a NullPointerException naming the missing id.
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

public final class ItemProductRecapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recapIv;

  private ItemProductRecapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView recapIv) {
    this.rootView = rootView;
    this.recapIv = recapIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the view when asked, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_product_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRecapBinding bind(@NonNull View rootView) {
    int id;
    // A missing recap_iv breaks out of this block with its id recorded; a present one returns from
    // inside it.
    missingId: {
      ImageView recapIv = ViewBindings.findChildViewById(rootView, R.id.recap_iv);
      if (recapIv == null) {
        id = R.id.recap_iv;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemProductRecapBinding((RelativeLayout) rootView, recapIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
