/*
 * Binds dblclick_item_layout_s5 to four typed child fields plus the root: a check image, a nested
 * RecyclerView, a content text and a plain View under line_view. Callers inflate, optionally
 * attaching to a parent, and get a holder only if all four children are found. The first missing
 * child ends binding with a NullPointerException that names its resource.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DblclickItemLayoutS5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final RecyclerView childItemRv;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View lineView;

  private DblclickItemLayoutS5Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkImg,
      @NonNull RecyclerView childItemRv, @NonNull TextView contentTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.childItemRv = childItemRv;
    this.contentTv = contentTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DblclickItemLayoutS5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickItemLayoutS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but with attachToParent false, and addView is called
    // afterwards. This means bind always receives the layout's own root rather than the parent,
    // which the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.dblclick_item_layout_s5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickItemLayoutS5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.child_item_rv;
      RecyclerView childItemRv = ViewBindings.findChildViewById(rootView, id);
      if (childItemRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Checked last, so when several children are missing, the message names the earliest one in
      // this order, not line_view.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new DblclickItemLayoutS5Binding((LinearLayout) rootView, checkImg, childItemRv,
          contentTv, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
