/*
 * Binds the dialog_add_way_nb layout, a LinearLayout root with three text views: add_eq_tv,
 * cancel_tv and scan_tv. inflate creates the tree and bind resolves each view once by id into a
 * public final field. bind either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogAddWayNbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEqTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView scanTv;

  private DialogAddWayNbBinding(@NonNull LinearLayout rootView, @NonNull TextView addEqTv,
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
  public static DialogAddWayNbBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWayNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies LayoutParams, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_way_nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWayNbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ids are tried in field order; if add_eq_tv and cancel_tv are both absent, the message names
    // add_eq_tv because the block exits at the first failure.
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

      // Only reached after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException in the cast.
      return new DialogAddWayNbBinding((LinearLayout) rootView, addEqTv, cancelTv, scanTv);
    }
    // id was last set to the failing lookup, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
