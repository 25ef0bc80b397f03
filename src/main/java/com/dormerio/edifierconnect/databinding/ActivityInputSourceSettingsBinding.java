/*
 * Binds the activity_input_source_settings layout, which has a LinearLayout root and a single
 * required RecyclerView, inputRv. Both inflate overloads end in bind. bind looks up inputRv by ID
 * and either wraps it with the root or throws an exception naming the missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityInputSourceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inputRv;

  private ActivityInputSourceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inputRv) {
    this.rootView = rootView;
    this.inputRv = inputRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSourceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSourceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout parameters without being attached, and attaching happens
    // below only on request. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_input_source_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSourceSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, the sole failure case leaves id as R.id.inputRv, and the error message
    // reports that resource's name.
    missingId: {
      id = R.id.inputRv;
      RecyclerView inputRv = ViewBindings.findChildViewById(rootView, id);
      if (inputRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityInputSourceSettingsBinding((LinearLayout) rootView, inputRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
