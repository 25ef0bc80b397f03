/*
 * Binds the keyboard_key_board_popu_nx layout: a RelativeLayout root with a FrameLayout layer and
 * a CustomKeyboardView inside it. The inflate overloads turn the layout into views, and bind
 * resolves the two children by ID. The root is stored both as the binding root and as rlKey. If a
 * child is missing, bind throws naming it, so every field of a returned binding is non-null.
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

public final class KeyboardKeyBoardPopuNxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout keyboardLayer;

  @NonNull
  public final CustomKeyboardView keyboardView;

  @NonNull
  public final RelativeLayout rlKey;

  private KeyboardKeyBoardPopuNxBinding(@NonNull RelativeLayout rootView,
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
  public static KeyboardKeyBoardPopuNxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardKeyBoardPopuNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the call returns the root, and it
    // is added by hand only when requested. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.keyboard_key_board_popu_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardKeyBoardPopuNxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run keyboard_layer then keyboard_view. Because id is set before each search, a
    // missing view leaves its own ID in id when the block is exited.
    missingId: {
      id = R.id.keyboard_layer;
      FrameLayout keyboardLayer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayer == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // A view with this ID that is not a CustomKeyboardView makes this line throw
      // ClassCastException.
      CustomKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The rlKey view is the layout root, which a child search cannot return, so it is obtained
      // by casting rootView directly. It is the same object that getRoot returns.
      RelativeLayout rlKey = (RelativeLayout) rootView;

      return new KeyboardKeyBoardPopuNxBinding((RelativeLayout) rootView, keyboardLayer,
          keyboardView, rlKey);
    }
    // id here is always the ID that was not found, looked up as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
