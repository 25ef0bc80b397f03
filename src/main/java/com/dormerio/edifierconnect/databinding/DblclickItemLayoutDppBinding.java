/*
 * Binds the dblclick_item_layout_dpp layout, which needs the same two children as
 * DblclickItemLayoutBinding: an ImageView with id checkImg and a TextView with id contentTv under
 * a LinearLayout root. Control goes from inflate to bind, and bind either returns the complete
 * binding or throws.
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

public final class DblclickItemLayoutDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView contentTv;

  private DblclickItemLayoutDppBinding(@NonNull LinearLayout rootView,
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
  public static DblclickItemLayoutDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickItemLayoutDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, so the view gets no layout
    // params from a parent and is returned detached.
    View root = inflater.inflate(R.layout.dblclick_item_layout_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickItemLayoutDppBinding bind(@NonNull View rootView) {
    int id;
    // With checkImg missing, the block is left at once and contentTv is never looked up. The
    // message then names checkImg.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new DblclickItemLayoutDppBinding((LinearLayout) rootView, checkImg, contentTv);
    }
    // id here is always one of the two R.id values assigned above, so getResourceName receives a
    // real resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
