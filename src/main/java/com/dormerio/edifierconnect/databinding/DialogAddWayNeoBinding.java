/*
 * Binds the dialog_add_way_neo layout, whose LinearLayout root holds the add_eq_tv, cancel_tv and
 * scan_tv text views. inflate produces the tree and delegates to bind, which finds each view once
 * and keeps it in a public final field. A missing id makes bind throw rather than return a partial
 * binding.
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

public final class DialogAddWayNeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEqTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView scanTv;

  private DialogAddWayNeoBinding(@NonNull LinearLayout rootView, @NonNull TextView addEqTv,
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
  public static DialogAddWayNeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_* attributes have no container
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWayNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attaching happens
    // only through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_way_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWayNeoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups go add_eq_tv, cancel_tv, scan_tv, and the first null leaves the block. For example,
    // with cancel_tv missing, scan_tv is never looked up.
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

      // Every lookup has succeeded; the cast requires the layout's root to be a LinearLayout, or
      // it throws ClassCastException.
      return new DialogAddWayNeoBinding((LinearLayout) rootView, addEqTv, cancelTv, scanTv);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
