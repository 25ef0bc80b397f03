/*
 * Binds the popwindow_nb5_tr_click layout, exposing three TextViews and a RecyclerView under a
 * LinearLayout root. Both inflate overloads create the tree and pass it to bind. bind resolves
 * comfirmTv, content_tv, recyclerView and titleTv in that order and builds the binding only when
 * all four are found. A missing view causes a NullPointerException naming its id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class PopwindowNb5TrClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirmTv;

  /**
   * Filled from the snake-case id R.id.content_tv; the other three ids are camel-case.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private PopwindowNb5TrClickBinding(@NonNull LinearLayout rootView, @NonNull TextView comfirmTv,
      @NonNull TextView contentTv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.comfirmTv = comfirmTv;
    this.contentTv = contentTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowNb5TrClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowNb5TrClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_nb5_tr_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowNb5TrClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the failed view. If
    // recyclerView is absent, the message names it and titleTv is never looked up.
    missingId: {
      id = R.id.comfirmTv;
      TextView comfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopwindowNb5TrClickBinding((LinearLayout) rootView, comfirmTv, contentTv,
          recyclerView, titleTv);
    }
    // Only reached through a break. getResourceName renders the id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
