/*
 * Inflates the tap_item_layout_w280nb layout and binds a check image, a nested RecyclerView and a
 * content TextView under a LinearLayout root. Callers go through inflate, which feeds bind. bind
 * resolves the three children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the name of the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class TapItemLayoutW280nbBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView checkImg;

  public final RecyclerView childItemRv;

  public final TextView contentTv;

  private TapItemLayoutW280nbBinding(LinearLayout rootView, ImageView checkImg,
      RecyclerView childItemRv, TextView contentTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.childItemRv = childItemRv;
    this.contentTv = contentTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TapItemLayoutW280nbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TapItemLayoutW280nbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns this layout's root for bind; parent, if any, only lends layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.tap_item_layout_w280nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TapItemLayoutW280nbBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order checkImg, child_item_rv, contentTv, and that order decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.child_item_rv;
      RecyclerView childItemRv = ViewBindings.findChildViewById(rootView, id);
      if (childItemRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new TapItemLayoutW280nbBinding((LinearLayout) rootView, checkImg, childItemRv,
          contentTv);
    }
    // Only the break paths get here; for example, if checkImg is found but child_item_rv is not,
    // id is R.id.child_item_rv and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
