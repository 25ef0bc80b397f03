/*
 * Binds the item_customized_nbs layout, a RelativeLayout root with an add icon, a name label and
 * two image views, into one object of final non-null fields. inflate builds the tree and delegates
 * to bind, which finds each child, stops at the first absent one, and only then calls the private
 * constructor.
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

public final class ItemCustomizedNbsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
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

  private ItemCustomizedNbsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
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
  public static ItemCustomizedNbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizedNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards attaches the view just as the inflater
    // would, while the call still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_customized_nbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizedNbsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    int id;
    missingId:
    {
      // If addIcon is absent, bind stops at this first check and the exception names addIcon; the
      // later children are not looked up.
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

      id = R.id.vector_iv;
      ImageView vectorIv = ViewBindings.findChildViewById(rootView, id);
      if (vectorIv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout surfaces here as a ClassCastException.
      return new ItemCustomizedNbsBinding((RelativeLayout) rootView, addIcon, nameTv, underlineIv,
          vectorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
