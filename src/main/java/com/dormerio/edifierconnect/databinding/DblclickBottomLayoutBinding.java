/*
 * Binds a bottom layout with a LinearLayout root holding three TextViews (content_tv, ok, titTV),
 * a ListView and a RecyclerView. Both inflate overloads lead to bind, which checks five ids in a
 * fixed order: content_tv, listView, ok, recyclerView, titTV. A single missing view makes bind
 * throw, so a layout lacking any of them cannot be bound by this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DblclickBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titTV;

  private DblclickBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ListView listView, @NonNull TextView ok, @NonNull RecyclerView recyclerView,
      @NonNull TextView titTV) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.listView = listView;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.titTV = titTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DblclickBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the inflated root instead of parent,
    // which is what bind must receive. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dblclick_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break carries the failing id to the error
    // path.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic and takes its return type from this variable. A view with
      // this id but of another class would fail the cast at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titTV;
      TextView titTV = ViewBindings.findChildViewById(rootView, id);
      if (titTV == null) {
        break missingId;
      }

      return new DblclickBottomLayoutBinding((LinearLayout) rootView, contentTv, listView, ok,
          recyclerView, titTV);
    }
    // Example: if every view but recyclerView is present, id is R.id.recyclerView here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
