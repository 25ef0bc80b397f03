/*
 * Inflates the testobj layout and binds one required FrameLayout, testObj, inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds the child by id and throws
 * a NullPointerException carrying the id's resource name if it is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class TestobjBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout testObj;

  private TestobjBinding(ConstraintLayout rootView, FrameLayout testObj) {
    this.rootView = rootView;
    this.testObj = testObj;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TestobjBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestobjBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind casts to ConstraintLayout;
    // attachment to parent happens afterwards if requested.
    View root = inflater.inflate(R.layout.testobj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestobjBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.test_obj;
      FrameLayout testObj = ViewBindings.findChildViewById(rootView, id);
      if (testObj == null) {
        break missingId;
      }

      // The root cast happens only after test_obj is found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new TestobjBinding((ConstraintLayout) rootView, testObj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
