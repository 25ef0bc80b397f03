/*
 * Binds a dialog layout with a LinearLayout root holding TextViews confirm_tv and titTv and a
 * ListView with id listView. bind resolves confirm_tv, listView and titTv in that order, so the
 * first one absent from the tree is the one reported. Once all three are found, it returns a
 * binding whose final fields stay tied to those views.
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

public final class DailogInearCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titTv;

  private DailogInearCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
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
  public static DailogInearCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogInearCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated layout root. Attaching through the inflater
    // would return parent instead, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.dailog_inear_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogInearCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below while id still
    // holds the id that failed.
    missingId: {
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

      // Reaching this line means all three children exist, but the root cast still requires a
      // LinearLayout.
      return new DailogInearCheckBinding((LinearLayout) rootView, confirmTv, listView, titTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
