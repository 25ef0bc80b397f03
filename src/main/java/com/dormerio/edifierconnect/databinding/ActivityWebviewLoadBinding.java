/*
 * Binds a web page layout that has only a ProgressBar and a WebView under a RelativeLayout root.
 * It uses the same R.id.load_pbr and R.id.webView constants that ActivityWebviewBinding looks up,
 * but it resolves them inside the root it is given. bind throws a NullPointerException naming the
 * first of the two ids it cannot find.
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

public final class ActivityWebviewLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadPbr;

  @NonNull
  public final WebView webView;

  private ActivityWebviewLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadPbr, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadPbr = loadPbr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The ProgressBar is looked up first, so a layout missing both views reports load_pbr.
    missingId: {
      id = R.id.load_pbr;
      ProgressBar loadPbr = ViewBindings.findChildViewById(rootView, id);
      if (loadPbr == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWebviewLoadBinding((RelativeLayout) rootView, loadPbr, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
