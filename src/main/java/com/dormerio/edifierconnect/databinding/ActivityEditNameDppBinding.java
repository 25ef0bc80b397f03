/*
 * Inflates a layout whose root is a LinearLayout and keeps typed references to its EditText and
 * ImageView. Both inflate overloads end in bind, which returns a binding only when both views are
 * found by id and otherwise throws, naming the missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityEditNameDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText btName;

  @NonNull
  public final ImageView cancelIv;

  /**
   * Private so bind is the only source of instances, which means both views are already known to
   * be non-null.
   */
  private ActivityEditNameDppBinding(@NonNull LinearLayout rootView, @NonNull EditText btName,
      @NonNull ImageView cancelIv) {
    this.rootView = rootView;
    this.btName = btName;
    this.cancelIv = cancelIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout parameters go unresolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; addView attaches when asked, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_name_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bt_name is checked first, so when both views are absent the message names bt_name. The final
   * cast requires a LinearLayout root and throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityEditNameDppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_name;
      EditText btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      return new ActivityEditNameDppBinding((LinearLayout) rootView, btName, cancelIv);
    }
    // Reached only by a break; getResourceName gives the missing id as a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
