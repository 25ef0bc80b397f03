/*
 * Binds the dialog_add_way_s3000 layout: a LinearLayout root holding the add_eq_tv, cancel_tv and
 * scan_tv text views. inflate builds the tree and passes it to bind, which resolves each view once
 * and stores it in a public final field. bind never returns a binding with a missing view; it
 * throws a NullPointerException naming the first absent id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DialogAddWayS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEqTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView scanTv;

  private DialogAddWayS3000Binding(@NonNull LinearLayout rootView, @NonNull TextView addEqTv,
      @NonNull TextView cancelTv, @NonNull TextView scanTv) {
    this.rootView = rootView;
    this.addEqTv = addEqTv;
    this.cancelTv = cancelTv;
    this.scanTv = scanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWayS3000Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is not in any hierarchy and has
    // no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWayS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent is handled by addView below, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_add_way_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWayS3000Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups proceed add_eq_tv, cancel_tv, scan_tv; if cancel_tv and scan_tv are both missing,
    // cancel_tv is named because the block exits there.
    missingId: {
      id = R.id.add_eq_tv;
      TextView addEqTv = ViewBindings.findChildViewById(rootView, id);
      if (addEqTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogAddWayS3000Binding((LinearLayout) rootView, addEqTv, cancelTv, scanTv);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
