/*
 * Gives typed access to the item_customized_nx layout: one RelativeLayout root and four children
 * found by ID. Callers inflate through either overload or pass an existing tree to bind; every
 * path ends in bind, so a layout lacking a child fails when the binding is created rather than on
 * later field access.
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

public final class ItemCustomizedNxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView underlineIv;

  @NonNull
  public final ImageView vectorIv;

  /**
   * Private so every instance comes through bind after all four lookups have succeeded; the fields
   * are assigned once here and never change.
   */
  private ItemCustomizedNxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull TextView nameTv, @NonNull ImageView underlineIv, @NonNull ImageView vectorIv) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.nameTv = nameTv;
    this.underlineIv = underlineIv;
    this.vectorIv = vectorIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizedNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizedNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root here; it is not
    // changed unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_customized_nx, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizedNxBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.underline_iv;
      ImageView underlineIv = ViewBindings.findChildViewById(rootView, id);
      if (underlineIv == null) {
        break missingId;
      }

      // Last of the four checks: reaching the return below means addIcon, name_tv, underline_iv
      // and vector_iv were all found.
      id = R.id.vector_iv;
      ImageView vectorIv = ViewBindings.findChildViewById(rootView, id);
      if (vectorIv == null) {
        break missingId;
      }

      return new ItemCustomizedNxBinding((RelativeLayout) rootView, addIcon, nameTv, underlineIv,
          vectorIv);
    }
    // Runs only after a break; id names the child whose lookup returned null, e.g. underline_iv
    // when addIcon and name_tv were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
