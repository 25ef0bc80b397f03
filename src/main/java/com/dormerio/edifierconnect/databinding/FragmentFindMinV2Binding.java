/*
 * Binds the views of the fragment_find_min_v2 layout to typed, final fields. Either inflate
 * overload creates the layout and hands its root to bind. bind resolves each required child by id
 * in a fixed order and returns an instance only if none is missing. The root must be a
 * LinearLayout, and it is kept both as the private root behind getRoot and as the public
 * contentView field.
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

/**
 * Instances come only from bind, because the constructor is private, so no field of a built
 * instance is null.
 */
public final class FragmentFindMinV2Binding implements ViewBinding {
  /**
   * The same LinearLayout object as contentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * Taken from the root view itself rather than found by id, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView feedbackAlarm;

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
  public final TextView tvName;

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
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Plain assignment; all null checks and casts happen in bind before this runs.
   */
  private FragmentFindMinV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull ImageView feedbackAlarm,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tbvIvLeftImage,
      @NonNull TextView tbvIvLeftText, @NonNull RelativeLayout tbvRlLeft,
      @NonNull RelativeLayout titlebarRlyt, @NonNull TextView tvName, @NonNull TextView tvT0,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvT4,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.contentView = contentView;
    this.feedbackAlarm = feedbackAlarm;
    this.refreshView = refreshView;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvIvLeftText = tbvIvLeftText;
    this.tbvRlLeft = tbvRlLeft;
    this.titlebarRlyt = titlebarRlyt;
    this.tvName = tvName;
    this.tvT0 = tvT0;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached.
   */
  @NonNull
  public static FragmentFindMinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindMinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies LayoutParams for the root and
    // addView attaches it. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_find_min_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, such as one inflated elsewhere.
   */
  @NonNull
  public static FragmentFindMinV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // id always holds the id being checked, so a break leaves it naming the first missing view and
    // skips the rest. For example, if feedbackAlarm is absent, backIV passes, the root is cast,
    // and the message names feedbackAlarm.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      // Runs right after the backIV check. A root that is not a LinearLayout throws
      // ClassCastException here, before any later id is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
        break missingId;
      }

      id = R.id.refreshView;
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentFindMinV2Binding((LinearLayout) rootView, backIV, contentView, feedbackAlarm,
          refreshView, tbvIvLeftImage, tbvIvLeftText, tbvRlLeft, titlebarRlyt, tvName, tvT0, tvT1,
          tvT2, tvT3, tvT4, tvTitle, webView);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
