/*
 * Binds the dialog_amb_color_more_operate_nx layout, a LinearLayout root with four text views:
 * cancel_tv, delete_tv, reset_tv and title_tv. inflate creates the tree and bind looks each view
 * up once by id into a public final field. If any of the four ids is absent, bind throws instead
 * of returning a binding.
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

public final class DialogAmbColorMoreOperateNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so only bind creates instances, after it has confirmed each of the four views exists.
   */
  private DialogAmbColorMoreOperateNxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView deleteTv, @NonNull TextView resetTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.resetTv = resetTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmbColorMoreOperateNxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes get no container LayoutParams
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmbColorMoreOperateNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies LayoutParams; addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_amb_color_more_operate_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAmbColorMoreOperateNxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order is cancel_tv, delete_tv, reset_tv, title_tv, and the first null ends the block. For
    // example, with reset_tv and title_tv both missing, reset_tv is named and title_tv is never
    // looked up.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new DialogAmbColorMoreOperateNxBinding((LinearLayout) rootView, cancelTv, deleteTv,
          resetTv, titleTv);
    }
    // getResourceName converts the failed id into the name shown in the exception, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
