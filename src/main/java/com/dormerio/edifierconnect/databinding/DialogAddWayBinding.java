/*
 * Binds the dialog_add_way layout, whose LinearLayout root holds three text views: add_eq_tv,
 * cancel_tv and scan_tv. inflate builds the tree and hands it straight to bind. bind resolves each
 * id once and stores the views in public final fields for callers. Any missing id makes bind throw
 * instead of returning a partial binding.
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

public final class DialogAddWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEqTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView scanTv;

  private DialogAddWayBinding(@NonNull LinearLayout rootView, @NonNull TextView addEqTv,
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
  public static DialogAddWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout_* attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view is returned rather than the parent; the
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run add_eq_tv, then cancel_tv, then scan_tv, and the first failure leaves the block;
    // with only scan_tv missing, the first two lookups still run before the error.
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

      // Every field is non-null at this point; the root cast fails if the layout's root is not a
      // LinearLayout.
      return new DialogAddWayBinding((LinearLayout) rootView, addEqTv, cancelTv, scanTv);
    }
    // getResourceName resolves the failing id stored in id into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
