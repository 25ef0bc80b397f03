/*
 * Binds the loading layout R.layout.load_view_funbuds. inflate builds the tree and bind fetches
 * the required text view loadDes and progress bar pb. When both are present, bind keeps them with
 * the root cast to RelativeLayout; when either is absent, it throws an exception naming the
 * missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class LoadViewFunbudsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadDes;

  @NonNull
  public final ProgressBar pb;

  private LoadViewFunbudsBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadDes,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.loadDes = loadDes;
    this.pb = pb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadViewFunbudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadViewFunbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.load_view_funbuds, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadViewFunbudsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only the first absent view in the order loadDes, pb is reported.
    missingId: {
      id = R.id.loadDes;
      TextView loadDes = ViewBindings.findChildViewById(rootView, id);
      if (loadDes == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout or this cast throws ClassCastException.
      return new LoadViewFunbudsBinding((RelativeLayout) rootView, loadDes, pb);
    }
    // id holds the id of the lookup that returned null, since every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
