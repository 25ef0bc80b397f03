/*
 * Inflates the time_select_layout and binds a TimePicker with cancel and confirm TextViews under a
 * RelativeLayout root. The inflate overloads produce the root and pass it to bind. bind looks up
 * tp_timer, tv_cancel and tv_sure in that order and returns a binding only when all three exist. A
 * missing view ends the lookups and is named in the thrown exception.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class TimeSelectLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TimePicker tpTimer;

  public final TextView tvCancel;

  public final TextView tvSure;

  private TimeSelectLayoutBinding(RelativeLayout rootView, TimePicker tpTimer, TextView tvCancel,
      TextView tvSure) {
    this.rootView = rootView;
    this.tpTimer = tpTimer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TimeSelectLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimeSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root needed by bind; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimeSelectLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tp_timer;
      TimePicker tpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tpTimer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All three children were found, so the root is cast to RelativeLayout and the fields are
      // filled once and never reassigned.
      return new TimeSelectLayoutBinding((RelativeLayout) rootView, tpTimer, tvCancel, tvSure);
    }
    // Reached only via a break; for example, a layout lacking tv_sure but holding the other two
    // yields the resource name for R.id.tv_sure in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
