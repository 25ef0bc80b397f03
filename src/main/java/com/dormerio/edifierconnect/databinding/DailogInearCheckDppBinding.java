/*
 * Binds the dailog_inear_check_dpp layout: a LinearLayout root with TextViews confirm_tv and titTv
 * and a ListView with id listView. These are the same ids and field types as
 * DailogInearCheckBinding in this document. Control runs from inflate to bind, which finds each
 * child by id and either returns the binding or throws, naming the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DailogInearCheckDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titTv;

  private DailogInearCheckDppBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull ListView listView, @NonNull TextView titTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.listView = listView;
    this.titTv = titTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogInearCheckDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogInearCheckDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only by the addView
    // call below, so root is the layout's root view.
    View root = inflater.inflate(R.layout.dailog_inear_check_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogInearCheckDppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With only listView missing, id equals
      // R.id.listView when the block is left.
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titTv;
      TextView titTv = ViewBindings.findChildViewById(rootView, id);
      if (titTv == null) {
        break missingId;
      }

      return new DailogInearCheckDppBinding((LinearLayout) rootView, confirmTv, listView, titTv);
    }
    // getResourceName is called only on this failure path, so a successful bind never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
