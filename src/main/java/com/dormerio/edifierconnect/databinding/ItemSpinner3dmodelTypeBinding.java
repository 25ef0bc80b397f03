/*
 * Wraps the item_spinner_3dmodel_type layout, whose root is a RelativeLayout holding one TextView,
 * in a typed holder so callers read spinnerNameTv instead of looking it up themselves. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds the text view by ID
 * and returns the holder, or throws and names the missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ItemSpinner3dmodelTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerNameTv;

  private ItemSpinner3dmodelTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView spinnerNameTv) {
    this.rootView = rootView;
    this.spinnerNameTv = spinnerNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinner3dmodelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinner3dmodelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params, and the root is added
    // by hand just below; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_spinner_3dmodel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinner3dmodelTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView spinnerNameTv = ViewBindings.findChildViewById(rootView, R.id.spinner_name_tv);
      if (spinnerNameTv == null) {
        id = R.id.spinner_name_tv;
        break missingId;
      }

      // Reached only once every lookup has succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ItemSpinner3dmodelTypeBinding((RelativeLayout) rootView, spinnerNameTv);
    }
    // Reached only through the break, with id set to the ID that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
