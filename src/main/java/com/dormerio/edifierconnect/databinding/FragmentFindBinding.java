/*
 * Gives typed references to the views of the fragment_find layout, whose root is a LinearLayout.
 * The inflate overloads build the tree from that layout and pass the root to bind. bind aliases
 * the root as contentView, then looks up twelve required children in a fixed order. The first
 * missing one ends the search with a NullPointerException naming its id. When all are found, the
 * private constructor stores them in final fields, read directly by callers and fixed for the
 * binding's lifetime.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.refreshLayout.SmartRefreshLayout;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView: bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * Its type is the app's own SmartRefreshLayout; the lookup result is cast to it on assignment,
   * so a view of another class under refresh_view fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final TextView tbvIvLeftText;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final RelativeLayout titlebarRlyt;

  @NonNull
  public final TextView toolbarTitleTv;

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

  /**
   * A required WebView: a layout without an android.webkit.WebView under webView makes bind throw.
   */
  @NonNull
  public final WebView webView;

  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tbvIvLeftImage,
      @NonNull TextView tbvIvLeftText, @NonNull RelativeLayout tbvRlLeft,
      @NonNull RelativeLayout titlebarRlyt, @NonNull TextView toolbarTitleTv,
      @NonNull TextView tvT0, @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3,
      @NonNull TextView tvT4, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshView = refreshView;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvIvLeftText = tbvIvLeftText;
    this.tbvRlLeft = tbvRlLeft;
    this.titlebarRlyt = titlebarRlyt;
    this.toolbarTitleTv = toolbarTitleTv;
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
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps parent's layout parameters without attaching; the next step
    // attaches only on request.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException for a root that is not a LinearLayout, before any child
      // is searched.
      LinearLayout contentView = (LinearLayout) rootView;

      // Each lookup first stores its id, so a break carries out the id of the first missing view.
      // Later views are never checked once one fails.
      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_image;
      ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftImage == null) {
        break missingId;
      }

      id = R.id.tbv_iv_left_text;
      TextView tbvIvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tbvIvLeftText == null) {
        break missingId;
      }

      id = R.id.tbv_rl_left;
      RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tbvRlLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_rlyt;
      RelativeLayout titlebarRlyt = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRlyt == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The five tv_t views are each required on their own: if tv_t2 were missing, tv_t0 and tv_t1
      // would pass, and id would hold R.id.tv_t2 at the break.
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
      // Final lookup; getting past it means all twelve children were found and none of the
      // constructor's arguments is null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both the first and second arguments are the root: once as rootView for getRoot, once as
      // the public contentView.
      return new FragmentFindBinding((LinearLayout) rootView, contentView, refreshView,
          tbvIvLeftImage, tbvIvLeftText, tbvRlLeft, titlebarRlyt, toolbarTitleTv, tvT0, tvT1, tvT2,
          tvT3, tvT4, webView);
    }
    // Only reached through a break, so id is the one assigned just before the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
