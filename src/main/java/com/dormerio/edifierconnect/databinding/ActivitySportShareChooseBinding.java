/*
 * Binds the activity_sport_share_choose layout, whose top view must be a RelativeLayout, to five
 * typed view fields. The inflate overloads create the layout and pass its top view to bind. bind
 * looks up each id in order and throws a NullPointerException naming the first id it cannot find,
 * so every field of a built binding is non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerio.edifierconnect.R;

public final class ActivitySportShareChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView intoMask;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView share;

  @NonNull
  public final ViewPager2 shareViewPager;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySportShareChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView intoMask, @NonNull AppCompatImageView ivBack, @NonNull TextView share,
      @NonNull ViewPager2 shareViewPager, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.intoMask = intoMask;
    this.ivBack = ivBack;
    this.share = share;
    this.shareViewPager = shareViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the single attach happens in the addView call below. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareChooseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block names the first missing view.
    // The lookup order therefore decides which one is reported when several are missing.
    int id;
    missingId: {
      id = R.id.intoMask;
      ImageView intoMask = ViewBindings.findChildViewById(rootView, id);
      if (intoMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareViewPager;
      ViewPager2 shareViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shareViewPager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a top view that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivitySportShareChooseBinding((RelativeLayout) rootView, intoMask, ivBack, share,
          shareViewPager, tvTitle);
    }
    // For example, if shareViewPager is absent, the search breaks with id set to
    // R.id.shareViewPager and that name is reported, even when tv_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
