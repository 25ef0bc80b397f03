/*
 * Turns the fragment_user_manual layout into typed references to a SmartRefreshLayout, five
 * TextViews and a WebView. Either inflate overload builds the tree with the parent passed but not
 * attached, adds it by hand if asked, and then calls bind. bind looks up the seven children in a
 * fixed order and leaves at the first one missing. It either returns a fully populated binding or
 * throws a NullPointerException naming that missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.refreshLayout.SmartRefreshLayout;

public final class FragmentUserManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Belongs to the project class SmartRefreshLayout, so the layout must declare that class, or a
   * subclass, under refresh_view for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * tvT0 through tvT4 are five TextViews that sit next to each other and share a type. Both the
   * constructor parameters and the call in bind must keep them in the order 0 to 4, or each field
   * would point at a neighbouring view without any error.
   */
  @NonNull
  public final TextView tvT0;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final WebView webView;

  private FragmentUserManualBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvT0, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvT4,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of the parent; a true
    // attachToParent then needs a non-null parent for the add.
    View root = inflater.inflate(R.layout.fragment_user_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManualBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Runs before the five text lookups, so a layout missing both refresh_view and tv_t2 reports
      // only refresh_view.
      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_t0;
      TextView tvT0 = ViewBindings.findChildViewById(rootView, id);
      if (tvT0 == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      id = R.id.webView;
      // Like every other lookup, this one searches only this layout's tree, so the WebView must be
      // declared directly in fragment_user_manual or in something it includes.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here, after all seven lookups have passed.
      return new FragmentUserManualBinding((LinearLayout) rootView, refreshView, tvT0, tvT1, tvT2,
          tvT3, tvT4, webView);
    }
    // Shows the resource name in package:type/entry form, such as one ending in :id/tv_t3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
