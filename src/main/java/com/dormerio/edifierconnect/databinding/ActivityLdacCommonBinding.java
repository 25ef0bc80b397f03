/*
 * Binds the activity_ldac_common layout, a LinearLayout root holding the ldac_tip_tv text view and
 * the rcView RecyclerView. The inflate overloads inflate the layout and, if asked, add it to a
 * parent, then hand the root to bind. bind searches the root's descendants for each required child
 * in a fixed order and throws on the first one it cannot find.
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

public final class ActivityLdacCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ldacTipTv;

  @NonNull
  public final RecyclerView rcView;

  private ActivityLdacCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView ldacTipTv,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.ldacTipTv = ldacTipTv;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdacCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdacCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ldac_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdacCommonBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // ldac_tip_tv is checked before rcView. If both are absent, the break fires here and the
      // exception names ldac_tip_tv, while rcView is never searched.
      id = R.id.ldac_tip_tv;
      TextView ldacTipTv = ViewBindings.findChildViewById(rootView, id);
      if (ldacTipTv == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ActivityLdacCommonBinding((LinearLayout) rootView, ldacTipTv, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
