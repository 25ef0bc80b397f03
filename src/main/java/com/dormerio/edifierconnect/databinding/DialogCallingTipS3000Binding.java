/*
 * Binds the dialog_calling_tip_s3000 layout. inflate turns the layout into views and bind wraps
 * the root with its comfirm_tv TextView. A missing comfirm_tv stops bind with a
 * NullPointerException naming that id, so callers can read comfirmTv without a null check.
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

public final class DialogCallingTipS3000Binding implements ViewBinding {
  @NonNull
  private final LinearShadowCornerView rootView;

  @NonNull
  public final TextView comfirmTv;

  private DialogCallingTipS3000Binding(@NonNull LinearShadowCornerView rootView,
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
  public static DialogCallingTipS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallingTipS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params. The explicit addView
    // that follows calls a method on parent, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_calling_tip_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallingTipS3000Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.comfirm_tv;
      TextView comfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTv == null) {
        break missingId;
      }

      // The root is cast to LinearShadowCornerView, which the layout's outermost element must be;
      // a different root type throws ClassCastException here.
      return new DialogCallingTipS3000Binding((LinearShadowCornerView) rootView, comfirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
