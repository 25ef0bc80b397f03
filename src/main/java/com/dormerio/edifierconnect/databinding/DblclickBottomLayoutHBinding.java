/*
 * Binds the dblclick_bottom_layout_h layout. Its five required children and field types match
 * DblclickBottomLayoutBinding in this document: TextViews content_tv, ok and titTV, a ListView and
 * a RecyclerView under a LinearLayout root. Callers either inflate a fresh tree or pass an
 * existing one to bind. The fields are final, so the binding stays tied to the views it was built
 * from.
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

public final class DblclickBottomLayoutHBinding implements ViewBinding {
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

  private DblclickBottomLayoutHBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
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
  public static DblclickBottomLayoutHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickBottomLayoutHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the new root layout params from it without attaching. addView does the
    // attaching, so the returned root stays the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.dblclick_bottom_layout_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickBottomLayoutHBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in order and stop at the first null, so only one id is reported even
    // if several views are missing.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titTV;
      TextView titTV = ViewBindings.findChildViewById(rootView, id);
      if (titTV == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast of rootView still fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DblclickBottomLayoutHBinding((LinearLayout) rootView, contentTv, listView, ok,
          recyclerView, titTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
