/*
 * Binds a layout with a LinearLayout root and three TextViews: cancel_tv, double_click_tv and
 * three_click_tv. inflate produces the view tree and bind checks the three ids in that order. The
 * resulting object gives direct field access to each TextView and to the root through getRoot.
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

public final class DbclickTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView doubleClickTv;

  @NonNull
  public final TextView threeClickTv;

  private DbclickTypeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView doubleClickTv, @NonNull TextView threeClickTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.doubleClickTv = doubleClickTv;
    this.threeClickTv = threeClickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DbclickTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DbclickTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and addView attaches only when asked. Passing attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dbclick_type_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbclickTypeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On success, the constructor call inside the block returns. Any null lookup breaks out with
    // id left on the failing view, so only a failure reaches the code after the block.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.double_click_tv;
      TextView doubleClickTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickTv == null) {
        break missingId;
      }

      id = R.id.three_click_tv;
      TextView threeClickTv = ViewBindings.findChildViewById(rootView, id);
      if (threeClickTv == null) {
        break missingId;
      }

      return new DbclickTypeSelectLayoutBinding((LinearLayout) rootView, cancelTv, doubleClickTv,
          threeClickTv);
    }
    // Example: with cancel_tv and double_click_tv present but three_click_tv absent, the message
    // names three_click_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
