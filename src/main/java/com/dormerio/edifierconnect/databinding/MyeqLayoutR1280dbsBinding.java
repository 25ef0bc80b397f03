/*
 * Gives typed access to the views of the myeq_layout_r1280dbs resource: the root LinearLayout plus
 * addIcon, myEqLayout and myEqName. inflate constructs the tree and defers to bind. bind searches
 * for each id in turn and builds the binding only if all three are present. Its ids, field types
 * and lookup order match MyeqLayoutBinding; only the inflated resource differs.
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

public final class MyeqLayoutR1280dbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RelativeLayout myEqLayout;

  @NonNull
  public final TextView myEqName;

  private MyeqLayoutR1280dbsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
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
   * Convenience form with no parent: the tree is neither attached nor given container layout
   * params.
   */
  @NonNull
  public static MyeqLayoutR1280dbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyeqLayoutR1280dbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, a null parent would not
    // be usable by the addView below.
    View root = inflater.inflate(R.layout.myeq_layout_r1280dbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyeqLayoutR1280dbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both addIcon and myEqName are absent, the break at addIcon ends the search, so the
    // message names addIcon.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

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

      // Casting requires a LinearLayout root, checked only after all three lookups have passed.
      return new MyeqLayoutR1280dbsBinding((LinearLayout) rootView, addIcon, myEqLayout, myEqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
