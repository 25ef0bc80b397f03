/*
 * Wraps the dialog_q_introduce layout, whose root is a RelativeLayout and which exposes no child
 * views; binding only checks and casts the root.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormerio.edifierconnect.R;

public final class DialogQIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogQIntroduceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_q_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQIntroduceBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new DialogQIntroduceBinding((RelativeLayout) rootView);
  }
}
