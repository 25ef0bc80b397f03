/*
 * Binds dblclick_item_layout_w820nb, whose required children and types match the s5 item binding:
 * checkImg, child_item_rv, contentTv and line_view under a LinearLayout root. inflate builds the
 * tree, and bind checks and captures the four children once. The returned holder keeps those
 * references for its whole life. A layout variant lacking any of them makes bind throw rather than
 * return.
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

public final class DblclickItemLayoutW820nbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final RecyclerView childItemRv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  /**
   * Private, so every instance comes through bind and its non-null checks, and each of the four
   * child fields holds a found view.
   */
  private DblclickItemLayoutW820nbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImg, @NonNull RecyclerView childItemRv, @NonNull TextView contentTv,
      @NonNull View lineView) {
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
  public static DblclickItemLayoutW820nbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root. Its
    // layout_ attributes therefore are not applied, and the caller must add the view somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DblclickItemLayoutW820nbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dblclick_item_layout_w820nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DblclickItemLayoutW820nbBinding bind(@NonNull View rootView) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new DblclickItemLayoutW820nbBinding((LinearLayout) rootView, checkImg, childItemRv,
          contentTv, lineView);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
