/*
 * Binds the web page layout: a RelativeLayout root containing a ProgressBar, an ImageView, a
 * RelativeLayout, a TextView and a WebView. Either inflate overload ends in bind, which resolves
 * the five views by id in order and throws a NullPointerException naming the first one absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadPbr;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final RelativeLayout toolbarHeadView;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final WebView webView;

  /**
   * The fields take whatever bind found. The constructor does no checks of its own.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadPbr,
      @NonNull ImageView tbvIvLeftImage, @NonNull RelativeLayout toolbarHeadView,
      @NonNull TextView toolbarTitleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadPbr = loadPbr;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.toolbarHeadView = toolbarHeadView;
    this.toolbarTitleTv = toolbarTitleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookup order is load_pbr, tbv_iv_left_image, toolbarHeadView, toolbar_title_tv, webView.
    // A layout missing only the WebView passes four lookups before id is left at R.id.webView, and
    // the throw below reports that id.
    missingId: {
      id = R.id.load_pbr;
      ProgressBar loadPbr = ViewBindings.findChildViewById(rootView, id);
      if (loadPbr == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.toolbarHeadView;
      RelativeLayout toolbarHeadView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeadView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, loadPbr, tbvIvLeftImage,
          toolbarHeadView, toolbarTitleTv, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
