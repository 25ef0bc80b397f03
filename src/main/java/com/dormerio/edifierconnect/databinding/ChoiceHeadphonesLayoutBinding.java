/*
 * Binds a layout with a LinearLayout root and two ImageViews with ids l_headphones and
 * r_headphones. Callers use one of the inflate overloads or call bind on an existing view. Either
 * way, bind checks both ids in order before building the binding.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ChoiceHeadphonesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lHeadphones;

  @NonNull
  public final ImageView rHeadphones;

  private ChoiceHeadphonesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lHeadphones, @NonNull ImageView rHeadphones) {
    this.rootView = rootView;
    this.lHeadphones = lHeadphones;
    this.rHeadphones = rHeadphones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceHeadphonesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceHeadphonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes a null parent and false, so the view gets no parent layout params
    // and stays detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.choice_headphones_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceHeadphonesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // l_headphones is checked first, so if both views are missing the exception names
      // l_headphones.
      id = R.id.l_headphones;
      ImageView lHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (lHeadphones == null) {
        break missingId;
      }

      id = R.id.r_headphones;
      ImageView rHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (rHeadphones == null) {
        break missingId;
      }

      return new ChoiceHeadphonesLayoutBinding((LinearLayout) rootView, lHeadphones, rHeadphones);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
