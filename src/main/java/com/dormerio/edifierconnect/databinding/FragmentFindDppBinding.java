/*
 * Binds the views of the fragment_find_dpp layout to typed, final fields so callers avoid their
 * own findViewById calls. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order and creates the instance only when all of
 * them are found. The root must be a LinearLayout, and it is stored both as the private root that
 * getRoot returns and as the public findParentLlyt field.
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
 * Built only through bind, because the constructor is private, so every field of a built instance
 * is non-null.
 */
public final class FragmentFindDppBinding implements ViewBinding {
  /**
   * The same object as findParentLlyt, because bind casts the root view once for each.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView feedbackAlarm;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout findParentLlyt;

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
   * Only stores references, since bind has already done every null check and cast.
   */
  private FragmentFindDppBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView feedbackAlarm, @NonNull LinearLayout findParentLlyt,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tbvIvLeftImage,
      @NonNull TextView tbvIvLeftText, @NonNull RelativeLayout tbvRlLeft,
      @NonNull RelativeLayout titlebarRlyt, @NonNull TextView tvName, @NonNull TextView tvT0,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3, @NonNull TextView tvT4,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.feedbackAlarm = feedbackAlarm;
    this.findParentLlyt = findParentLlyt;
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
   * Uses a null parent, so the inflater gives the root no LayoutParams and the root stays
   * unattached.
   */
  @NonNull
  public static FragmentFindDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent serves only to build the root's
    // LayoutParams and the addView below does any attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_find_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that carries these ids, not only one made by inflate.
   */
  @NonNull
  public static FragmentFindDppBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id and later
    // checks never run. For example, if tv_t2 is absent, the checks stop right after tv_t1
    // succeeds and the message names tv_t2.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.feedbackAlarm;
      ImageView feedbackAlarm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAlarm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The cast runs after the
      // backIV and feedbackAlarm checks, so a missing one of those is reported first.
      LinearLayout findParentLlyt = (LinearLayout) rootView;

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

      return new FragmentFindDppBinding((LinearLayout) rootView, backIV, feedbackAlarm,
          findParentLlyt, refreshView, tbvIvLeftImage, tbvIvLeftText, tbvRlLeft, titlebarRlyt,
          tvName, tvT0, tvT1, tvT2, tvT3, tvT4, tvTitle, webView);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout therefore fails here with the view named, instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
