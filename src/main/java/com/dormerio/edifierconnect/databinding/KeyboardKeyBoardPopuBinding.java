/*
 * Binds the keyboard_key_board_popu layout, whose RelativeLayout root holds a FrameLayout layer
 * and a CustomKeyboardView. inflate builds the tree and calls bind, which finds the two children
 * by ID and exposes the root a second time as rlKey. bind throws if either child is missing, and
 * it throws if the root or a found view has an unexpected type.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.CustomKeyboardView;

public final class KeyboardKeyBoardPopuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout keyboardLayer;

  @NonNull
  public final CustomKeyboardView keyboardView;

  @NonNull
  public final RelativeLayout rlKey;

  private KeyboardKeyBoardPopuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout keyboardLayer, @NonNull CustomKeyboardView keyboardView,
      @NonNull RelativeLayout rlKey) {
    this.rootView = rootView;
    this.keyboardLayer = keyboardLayer;
    this.keyboardView = keyboardView;
    this.rlKey = rlKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardKeyBoardPopuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardKeyBoardPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, while any given
    // parent still shapes its layout parameters. Adding the root afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_key_board_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardKeyBoardPopuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // keyboard_layer is checked first, then keyboard_view. The first one not found breaks out with
    // id still set to it, so the message names that view.
    missingId: {
      id = R.id.keyboard_layer;
      FrameLayout keyboardLayer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayer == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // If the view with this ID is not a CustomKeyboardView, the assignment throws
      // ClassCastException.
      CustomKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // rlKey is the root view itself, not a child. findChildViewById only searches below the root
      // and would not find it, so rlKey is taken by casting rootView. As a result rlKey and
      // getRoot() return the same object.
      RelativeLayout rlKey = (RelativeLayout) rootView;

      return new KeyboardKeyBoardPopuBinding((RelativeLayout) rootView, keyboardLayer, keyboardView,
          rlKey);
    }
    // Reached only after a break, so id names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
