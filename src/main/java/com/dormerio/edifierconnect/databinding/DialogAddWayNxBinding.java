/*
 * Binds the dialog_add_way_nx layout, a LinearLayout root with three text views: add_eq_tv,
 * cancel_tv and scan_tv. Both inflate overloads end in bind, which resolves each id once into a
 * public final field. The binding is only created when every view is found; otherwise bind throws
 * with the missing id's resource name.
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

public final class DialogAddWayNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEqTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView scanTv;

  private DialogAddWayNxBinding(@NonNull LinearLayout rootView, @NonNull TextView addEqTv,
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
  public static DialogAddWayNxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWayNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching is a separate addView step, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_add_way_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWayNxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The three lookups run in field order and break at the first null. For example, if only
    // add_eq_tv is missing, the other two are skipped and add_eq_tv is reported.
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

      // All fields are non-null here; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new DialogAddWayNxBinding((LinearLayout) rootView, addEqTv, cancelTv, scanTv);
    }
    // id holds the failed lookup's value, which getResourceName turns into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
