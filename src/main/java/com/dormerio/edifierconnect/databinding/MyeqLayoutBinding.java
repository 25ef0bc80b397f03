/*
 * Binds myeq_layout: a LinearLayout root containing an ImageView, a RelativeLayout and a TextView.
 * inflate builds the tree and calls bind. bind resolves addIcon, myEqLayout and myEqName by id and
 * throws NullPointerException naming the first one that is missing. MyeqLayoutR1280dbsBinding uses
 * the same three ids and field types for a different layout resource.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class MyeqLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RelativeLayout myEqLayout;

  @NonNull
  public final TextView myEqName;

  private MyeqLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull RelativeLayout myEqLayout, @NonNull TextView myEqName) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.myEqLayout = myEqLayout;
    this.myEqName = myEqName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied.
   */
  @NonNull
  public static MyeqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyeqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater call so the view is added once at most, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.myeq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyeqLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // myEqLayout is searched for among the descendants; findChildViewById never matches the root
      // view itself.
      id = R.id.myEqLayout;
      RelativeLayout myEqLayout = ViewBindings.findChildViewById(rootView, id);
      if (myEqLayout == null) {
        break missingId;
      }

      id = R.id.myEqName;
      TextView myEqName = ViewBindings.findChildViewById(rootView, id);
      if (myEqName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // lookups succeeded.
      return new MyeqLayoutBinding((LinearLayout) rootView, addIcon, myEqLayout, myEqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
