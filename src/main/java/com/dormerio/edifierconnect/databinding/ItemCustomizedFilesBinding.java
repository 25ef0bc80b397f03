/*
 * Holds typed references to the views of the item_customized_files layout so callers reach its two
 * text views without repeated ID lookups. Either inflate overload creates the view tree and hands
 * it to bind, which checks the children and builds the instance; bind can also be called directly
 * on a tree inflated elsewhere.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemCustomizedFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind fills this field by casting the root itself, so it and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout clickLL;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  private ItemCustomizedFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLL, @NonNull TextView dateTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.clickLL = clickLL;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; it is added by hand below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customized_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizedFilesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by ID.
    @NonNull LinearLayout clickLL = (LinearLayout) rootView;

    int id;
    missingId:
    {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemCustomizedFilesBinding((LinearLayout) rootView, clickLL, dateTv, nameTv);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a package:type/name
    // string, so a found date_tv and missing name_tv gives a message ending in id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
