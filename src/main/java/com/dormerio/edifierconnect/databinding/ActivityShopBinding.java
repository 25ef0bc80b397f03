/*
 * Binds the activity_shop layout, a RelativeLayout root holding a ProgressBar, a
 * SmartRefreshLayout and a WebView, to typed fields. inflate builds the tree and passes it to
 * bind. bind looks up each id in turn and either builds the binding with all three views non-null
 * or throws a NullPointerException naming the first missing id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.refreshLayout.SmartRefreshLayout;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final WebView shopWv;

  private ActivityShopBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbWeb,
      @NonNull SmartRefreshLayout refreshView, @NonNull WebView shopWv) {
    this.rootView = rootView;
    this.pbWeb = pbWeb;
    this.refreshView = refreshView;
    this.shopWv = shopWv;
  }

  /**
   * Typed RelativeLayout to match the cast in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pbWeb;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.shopWv;
      WebView shopWv = ViewBindings.findChildViewById(rootView, id);
      if (shopWv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityShopBinding((RelativeLayout) rootView, pbWeb, refreshView, shopWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
