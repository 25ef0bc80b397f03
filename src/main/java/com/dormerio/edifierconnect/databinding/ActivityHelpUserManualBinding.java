/*
 * Binds activity_help_user_manual, a RelativeLayout holding a ProgressBar and a WebView, to typed
 * fields. inflate builds the tree detached, attaches it if requested, and passes the root to bind.
 * bind looks up load_pbr and then webView and throws at the first one absent.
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

public final class ActivityHelpUserManualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadPbr;

  @NonNull
  public final WebView webView;

  private ActivityHelpUserManualBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityHelpUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_help_user_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpUserManualBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are missing the message names
      // load_pbr.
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

      // The root is cast to RelativeLayout; any other layout root throws ClassCastException.
      return new ActivityHelpUserManualBinding((RelativeLayout) rootView, loadPbr, webView);
    }
    // Resolves the stored id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
