/*
 * Binds the dialog_calling_tip_nx layout. Either inflate overload creates the views and passes the
 * root to bind. bind requires the single comfirm_tv TextView and keeps it with the root in final
 * fields, so a binding always refers to the same two views for its lifetime.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView;

public final class DialogCallingTipNxBinding implements ViewBinding {
  @NonNull
  private final LinearShadowCornerView rootView;

  @NonNull
  public final TextView comfirmTv;

  private DialogCallingTipNxBinding(@NonNull LinearShadowCornerView rootView,
      @NonNull TextView comfirmTv) {
    this.rootView = rootView;
    this.comfirmTv = comfirmTv;
  }

  @Override
  @NonNull
  public LinearShadowCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallingTipNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallingTipNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params, because attachToRoot is
    // false. Attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_calling_tip_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallingTipNxBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.comfirm_tv;
      TextView comfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTv == null) {
        break missingId;
      }

      // This works only if the inflated layout's top element is a LinearShadowCornerView;
      // otherwise the cast throws ClassCastException before any binding exists.
      return new DialogCallingTipNxBinding((LinearShadowCornerView) rootView, comfirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
