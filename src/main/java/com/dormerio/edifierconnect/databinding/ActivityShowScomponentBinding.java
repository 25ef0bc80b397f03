/*
 * Binds the activity_show_scomponent layout, whose root is a ScrollView, to eight typed fields:
 * one LinearLayout, three ImageViews and four TextViews. inflate builds the tree and hands it to
 * bind, which looks up each id in order and reports the first missing one by name in a
 * NullPointerException. bind calls the private constructor only when all eight are found, so every
 * field of a returned instance is non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityShowScomponentBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot; the other fields are looked up beneath it rather
   * than being the root itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentView;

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

  /**
   * Private, so bind is the only path to an instance, and every argument is already known to be
   * non-null.
   */
  private ActivityShowScomponentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView notifyDetailOneIv,
      @NonNull ImageView notifyDetailTwoIv, @NonNull ImageView notifyScreenshot1,
      @NonNull TextView scomponentText1Tv, @NonNull TextView scomponentText3Tv,
      @NonNull TextView scomponentText4Tv, @NonNull TextView scomponentTitleTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.notifyDetailOneIv = notifyDetailOneIv;
    this.notifyDetailTwoIv = notifyDetailTwoIv;
    this.notifyScreenshot1 = notifyScreenshot1;
    this.scomponentText1Tv = scomponentText1Tv;
    this.scomponentText3Tv = scomponentText3Tv;
    this.scomponentText4Tv = scomponentText4Tv;
    this.scomponentTitleTv = scomponentTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowScomponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowScomponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the ScrollView root is returned and parent only supplies
    // layout params. Any attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_scomponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if contentView and the three ImageViews are found but scomponent_text_1_tv is
   * not, the fifth lookup breaks with id set to R.id.scomponent_text_1_tv, and the three later
   * TextView lookups are skipped.
   */
  @NonNull
  public static ActivityShowScomponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      // The ScrollView cast runs only after all eight lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityShowScomponentBinding((ScrollView) rootView, contentView, notifyDetailOneIv,
          notifyDetailTwoIv, notifyScreenshot1, scomponentText1Tv, scomponentText3Tv,
          scomponentText4Tv, scomponentTitleTv);
    }
    // Runs only after a break; getResourceName converts the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
