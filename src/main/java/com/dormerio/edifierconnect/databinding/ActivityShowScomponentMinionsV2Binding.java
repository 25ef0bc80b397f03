/*
 * Ties the activity_show_scomponent_minions_v2 layout to typed final fields: a ScrollView root, a
 * LinearLayout content area, three image views, four text views and a toolbar made of two
 * RelativeLayouts with an icon, a text and a title. Its view set and IDs match those of
 * ActivityShowScomponentHBinding, but it inflates a different layout resource. Control runs from
 * either inflate overload into bind. bind resolves every child by ID before the private
 * constructor stores them, so a half-filled instance cannot exist.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityShowScomponentMinionsV2Binding implements ViewBinding {
  /**
   * Kept as ScrollView, the type bind casts to, so getRoot needs no cast on the caller's side.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These public final references are filled only through bind, which throws an exception for a
   * missing view instead of storing null.
   */
  @NonNull
  public final LinearLayout contentViewH;

  @NonNull
  public final ImageView notifyDetailOneIv;

  @NonNull
  public final ImageView notifyDetailTwoIv;

  @NonNull
  public final ImageView notifyScreenshot1;

  @NonNull
  public final TextView scomponentText1Tv;

  @NonNull
  public final TextView scomponentText3Tv;

  @NonNull
  public final TextView scomponentText4Tv;

  @NonNull
  public final TextView scomponentTitleTv;

  @NonNull
  public final ImageView tbvIvLeftImage;

  @NonNull
  public final TextView tbvIvLeftText;

  @NonNull
  public final RelativeLayout tbvRlLeft;

  @NonNull
  public final RelativeLayout toolbarHeadView;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Only bind calls this, after every lookup succeeded; it does no checking of its own.
   */
  private ActivityShowScomponentMinionsV2Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentViewH, @NonNull ImageView notifyDetailOneIv,
      @NonNull ImageView notifyDetailTwoIv, @NonNull ImageView notifyScreenshot1,
      @NonNull TextView scomponentText1Tv, @NonNull TextView scomponentText3Tv,
      @NonNull TextView scomponentText4Tv, @NonNull TextView scomponentTitleTv,
      @NonNull ImageView tbvIvLeftImage, @NonNull TextView tbvIvLeftText,
      @NonNull RelativeLayout tbvRlLeft, @NonNull RelativeLayout toolbarHeadView,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.contentViewH = contentViewH;
    this.notifyDetailOneIv = notifyDetailOneIv;
    this.notifyDetailTwoIv = notifyDetailTwoIv;
    this.notifyScreenshot1 = notifyScreenshot1;
    this.scomponentText1Tv = scomponentText1Tv;
    this.scomponentText3Tv = scomponentText3Tv;
    this.scomponentText4Tv = scomponentText4Tv;
    this.scomponentTitleTv = scomponentTitleTv;
    this.tbvIvLeftImage = tbvIvLeftImage;
    this.tbvIvLeftText = tbvIvLeftText;
    this.tbvRlLeft = tbvRlLeft;
    this.toolbarHeadView = toolbarHeadView;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  /**
   * Returns the same ScrollView on each call, either the tree inflate built or the view handed to
   * bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
   * have nothing to build layout params from, and the view is left detached.
   */
  @NonNull
  public static ActivityShowScomponentMinionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowScomponentMinionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root and not the parent;
    // passing parent still lets the inflater create matching layout params for it.
    View root = inflater.inflate(R.layout.activity_show_scomponent_minions_v2, parent, false);
    // Attaching happens before bind, so if a lookup fails, the exception is thrown with the view
    // already inside parent; a null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowScomponentMinionsV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out to the code after the block, where id still names the missing
    // view; for instance, a layout lacking only toolbar_title_tv passes twelve checks, and the
    // message then reports toolbar_title_tv.
    missingId: {
      id = R.id.contentView_h;
      LinearLayout contentViewH = ViewBindings.findChildViewById(rootView, id);
      if (contentViewH == null) {
        break missingId;
      }

      id = R.id.notify_detail_one_iv;
      ImageView notifyDetailOneIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyDetailOneIv == null) {
        break missingId;
      }

      id = R.id.notify_detail_two_iv;
      ImageView notifyDetailTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyDetailTwoIv == null) {
        break missingId;
      }

      id = R.id.notify_screenshot_1;
      ImageView notifyScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (notifyScreenshot1 == null) {
        break missingId;
      }

      id = R.id.scomponent_text_1_tv;
      TextView scomponentText1Tv = ViewBindings.findChildViewById(rootView, id);
      if (scomponentText1Tv == null) {
        break missingId;
      }

      id = R.id.scomponent_text_3_tv;
      TextView scomponentText3Tv = ViewBindings.findChildViewById(rootView, id);
      if (scomponentText3Tv == null) {
        break missingId;
      }

      id = R.id.scomponent_text_4_tv;
      TextView scomponentText4Tv = ViewBindings.findChildViewById(rootView, id);
      if (scomponentText4Tv == null) {
        break missingId;
      }

      id = R.id.scomponent_title_tv;
      TextView scomponentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scomponentTitleTv == null) {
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

      id = R.id.toolbar_head_view;
      RelativeLayout toolbarHeadView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeadView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; casting the root to ScrollView fails with
      // ClassCastException for any other root type.
      return new ActivityShowScomponentMinionsV2Binding((ScrollView) rootView, contentViewH,
          notifyDetailOneIv, notifyDetailTwoIv, notifyScreenshot1, scomponentText1Tv,
          scomponentText3Tv, scomponentText4Tv, scomponentTitleTv, tbvIvLeftImage, tbvIvLeftText,
          tbvRlLeft, toolbarHeadView, toolbarTitleTv);
    }
    // The resource name, of the form package:id/name, makes the message readable where the raw
    // integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
