/*
 * Binds a list-item layout with a LinearLayout root, an ImageView with id checkImg and a TextView
 * with id contentTv. bind looks up checkImg first and contentTv second. It returns a binding
 * holding both plus the root, or throws naming the first one it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DblclickItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentTv;

  private DblclickItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImg, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DblclickItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the item's own root. With
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dblclick_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      // This id is contentTv, not the content_tv used by the bottom layout bindings in this
      // document, so the item layout must declare it under this exact name.
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new DblclickItemLayoutBinding((LinearLayout) rootView, checkImg, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
