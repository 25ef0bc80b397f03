/*
 * Binds the fragment_find_neo layout, giving typed references to its title bar, refresh layout,
 * web view and text fields. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind on a view inflated elsewhere. bind
 * resolves every view up front and throws if a looked-up id is absent, so no field of a returned
 * instance is null. The fields are final and are set only in the private constructor.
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

public final class FragmentFindNeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  /**
   * Not a separate view: bind fills it with the root itself, so contentView and getRoot() return
   * the same LinearLayout.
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
   * Private, so instances come only from bind, which passes only references it has already checked
   * for null.
   */
  private FragmentFindNeoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull LinearLayout contentView, @NonNull ImageView feedbackAlarm,
      @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tbvIvLeftImage,
      @NonNull TextView tbvIvLeftText, @NonNull RelativeLayout tbvRlLeft,
      @NonNull RelativeLayout titlebarRlyt, @NonNull TextView tvName, @NonNull TextView tvT0,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvT3,
      @NonNull TextView tvT4, @NonNull TextView tvTitle, @NonNull WebView webView) {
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
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentFindNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, and that root is what bind needs. parent is still passed so the root gets
    // LayoutParams from it. parent must be non-null when attachToParent is true, or the addView
    // call below throws.
    View root = inflater.inflate(R.layout.fragment_find_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on one from inflate. The root must be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentFindNeoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      // The root is taken by cast because ViewBindings.findChildViewById searches only below
      // rootView and would never match the root's own id. The cast runs after backIV is found, so
      // a missing backIV is reported before a wrong root type.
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

      // Lookups run in field order and stop at the first gap. If tv_t1 and tv_t3 were both absent,
      // id would hold R.id.tv_t1 at the break, and only tv_t1 would be named.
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

      return new FragmentFindNeoBinding((LinearLayout) rootView, backIV, contentView, feedbackAlarm,
          refreshView, tbvIvLeftImage, tbvIvLeftText, tbvRlLeft, titlebarRlyt, tvName, tvT0, tvT1,
          tvT2, tvT3, tvT4, tvTitle, webView);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName returns
    // that view's full name. A missing webView gives a message ending in
    // com.dormerio.edifierconnect:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a removed or renamed id fail at bind time, not
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
