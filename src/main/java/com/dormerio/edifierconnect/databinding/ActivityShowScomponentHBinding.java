/*
 * Binds the views of the activity_show_scomponent_h layout to typed final fields, so callers reach
 * a ScrollView root, a content LinearLayout, three image views, four text views and a toolbar head
 * with a left icon, left text and title without calling findViewById themselves. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each child by ID and calls the
 * private constructor only after every lookup succeeds, so an instance never has a missing view.
 * Callers that already hold an inflated tree can call bind directly.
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

public final class ActivityShowScomponentHBinding implements ViewBinding {
  /**
   * The same tree bind received, held with its narrowed type so getRoot can return a ScrollView
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once by the constructor, and bind never passes null
   * to it, so callers can use them without null checks.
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
   * Private, so bind is the only way to obtain an instance; it just stores the references it is
   * given.
   */
  private ActivityShowScomponentHBinding(@NonNull ScrollView rootView,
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
   * Narrows ViewBinding's View return type to ScrollView, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build layout params from and the caller must place the view itself.
   */
  @NonNull
  public static ActivityShowScomponentHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowScomponentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout's own root rather than
    // the parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_show_scomponent_h, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowScomponentHBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup jumps out of this labeled block to the single error path after it, with
    // id still holding the ID that was not found; for example, if contentView_h exists but
    // notify_detail_one_iv does not, the message names notify_detail_one_iv and no later IDs are
    // tried.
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

      // Reached only when all thirteen children were found; the cast throws ClassCastException if
      // the root passed in is not a ScrollView.
      return new ActivityShowScomponentHBinding((ScrollView) rootView, contentViewH,
          notifyDetailOneIv, notifyDetailTwoIv, notifyScreenshot1, scomponentText1Tv,
          scomponentText3Tv, scomponentText4Tv, scomponentTitleTv, tbvIvLeftImage, tbvIvLeftText,
          tbvRlLeft, toolbarHeadView, toolbarTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
