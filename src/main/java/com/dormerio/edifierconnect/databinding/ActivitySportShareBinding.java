/*
 * Holds typed references to the views of the activity_sport_share layout so callers can reach them
 * without their own id lookups. Both inflate overloads create the layout and pass its top view to
 * bind. bind looks up each required view by id in a fixed order and builds the binding only if
 * every one is found. The first missing view stops the search and becomes a NullPointerException
 * naming its resource, so a binding that was built has every field set. The top view must be a
 * ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySportShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupBar;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Found by the id root beneath the top view, so it is a separate field from rootView and from
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sportInfoLayout;

  @NonNull
  public final TextView sportTvName;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisCalorie;

  @NonNull
  public final AppCompatTextView tvDisKm1;

  @NonNull
  public final TextView tvDisSpeed;

  @NonNull
  public final TextView tvDisSteps;

  @NonNull
  public final TextView tvDisTimekeeping;

  @NonNull
  public final TextView tvFamousSaying;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTimekeeping;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivitySportShareBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBar,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout root,
      @NonNull LinearLayout sportInfoLayout, @NonNull TextView sportTvName,
      @NonNull TextView tvCalorie, @NonNull TextView tvDate, @NonNull TextView tvDisCalorie,
      @NonNull AppCompatTextView tvDisKm1, @NonNull TextView tvDisSpeed,
      @NonNull TextView tvDisSteps, @NonNull TextView tvDisTimekeeping,
      @NonNull TextView tvFamousSaying, @NonNull TextView tvKm, @NonNull TextView tvSpeed,
      @NonNull TextView tvSteps, @NonNull TextView tvTimekeeping,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupBar = groupBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.root = root;
    this.sportInfoLayout = sportInfoLayout;
    this.sportTvName = sportTvName;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvDisCalorie = tvDisCalorie;
    this.tvDisKm1 = tvDisKm1;
    this.tvDisSpeed = tvDisSpeed;
    this.tvDisSteps = tvDisSteps;
    this.tvDisTimekeeping = tvDisTimekeeping;
    this.tvFamousSaying = tvFamousSaying;
    this.tvKm = tvKm;
    this.tvSpeed = tvSpeed;
    this.tvSteps = tvSteps;
    this.tvTimekeeping = tvTimekeeping;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the caller must place the returned root view in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that suit it. Attaching is
    // always left to the addView below, so it happens at most once. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_sport_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left by break it holds the id of the first
    // view that was not found.
    int id;
    // Every break jumps past the return to the exception code below; the block ends normally only
    // through the return at its end.
    missingId: {
      id = R.id.group_bar;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view error.
      Group groupBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sport_info_layout;
      LinearLayout sportInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportInfoLayout == null) {
        break missingId;
      }

      id = R.id.sport_tv_name;
      TextView sportTvName = ViewBindings.findChildViewById(rootView, id);
      if (sportTvName == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dis_calorie;
      TextView tvDisCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCalorie == null) {
        break missingId;
      }

      id = R.id.tv_dis_km1;
      AppCompatTextView tvDisKm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisKm1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_speed;
      TextView tvDisSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dis_steps;
      TextView tvDisSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSteps == null) {
        break missingId;
      }

      id = R.id.tv_dis_timekeeping;
      TextView tvDisTimekeeping = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTimekeeping == null) {
        break missingId;
      }

      id = R.id.tv_famous_saying;
      TextView tvFamousSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousSaying == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_timekeeping;
      TextView tvTimekeeping = ViewBindings.findChildViewById(rootView, id);
      if (tvTimekeeping == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes the top of the
      // layout is a ConstraintLayout; any other type throws ClassCastException.
      return new ActivitySportShareBinding((ConstraintLayout) rootView, groupBar, ivAvatar, ivBack,
          ivShare, root, sportInfoLayout, sportTvName, tvCalorie, tvDate, tvDisCalorie, tvDisKm1,
          tvDisSpeed, tvDisSteps, tvDisTimekeeping, tvFamousSaying, tvKm, tvSpeed, tvSteps,
          tvTimekeeping, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if both tv_km and
    // tv_title are absent, id still holds tv_km because the search stopped there, and only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name in the package:type/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
