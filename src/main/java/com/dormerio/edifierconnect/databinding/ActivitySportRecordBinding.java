/*
 * Holds typed references to the views of the activity_sport_record layout, including two
 * RecyclerViews and a SmartRefreshLayout from the scwang refresh library. The inflate overloads
 * build the tree and pass its root to bind, which finds each required child by id and then calls
 * the private constructor. A layout missing any of these children makes bind throw instead of
 * returning a partial binding. The root ConstraintLayout is stored twice: as the private rootView
 * returned by getRoot, and as the public root field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentSportTimes;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayoutRecommend;

  /**
   * The same object as rootView, made public under the name root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView runRecordTips;

  /**
   * Found through the id rv_date, although the field name drops the underscore; rvMonth likewise
   * comes from rv_month.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView sportDay;

  @NonNull
  public final TextView sportDayTips;

  @NonNull
  public final ConstraintLayout sportDetail;

  @NonNull
  public final TextView sportMileage;

  @NonNull
  public final TextView sportTime;

  @NonNull
  public final TextView sportTimeTips;

  @NonNull
  public final TextView totalMileageTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes rootView and root as separate parameters, although bind passes the same view for both.
   */
  private ActivitySportRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentSportTimes, @NonNull AppCompatImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayoutRecommend, @NonNull ConstraintLayout root,
      @NonNull TextView runRecordTips, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvMonth,
      @NonNull TextView sportDay, @NonNull TextView sportDayTips,
      @NonNull ConstraintLayout sportDetail, @NonNull TextView sportMileage,
      @NonNull TextView sportTime, @NonNull TextView sportTimeTips,
      @NonNull TextView totalMileageTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.currentSportTimes = currentSportTimes;
    this.ivBack = ivBack;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
    this.root = root;
    this.runRecordTips = runRecordTips;
    this.rvDate = rvDate;
    this.rvMonth = rvMonth;
    this.sportDay = sportDay;
    this.sportDayTips = sportDayTips;
    this.sportDetail = sportDetail;
    this.sportMileage = sportMileage;
    this.sportTime = sportTime;
    this.sportTimeTips = sportTimeTips;
    this.totalMileageTips = totalMileageTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the new root, not the parent, is returned, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this block skips the constructor and goes to the throw below, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.currentSportTimes;
      TextView currentSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (currentSportTimes == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayoutRecommend;
      SmartRefreshLayout refreshLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutRecommend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block. A root
      // of any other type throws ClassCastException here instead of producing the missing-view
      // error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.runRecordTips;
      TextView runRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (runRecordTips == null) {
        break missingId;
      }

      // Example: if the layout lacks rv_date, the block exits here with id equal to R.id.rv_date,
      // and the message below ends with that id's name, id/rv_date.
      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.sportDay;
      TextView sportDay = ViewBindings.findChildViewById(rootView, id);
      if (sportDay == null) {
        break missingId;
      }

      id = R.id.sportDayTips;
      TextView sportDayTips = ViewBindings.findChildViewById(rootView, id);
      if (sportDayTips == null) {
        break missingId;
      }

      id = R.id.sportDetail;
      ConstraintLayout sportDetail = ViewBindings.findChildViewById(rootView, id);
      if (sportDetail == null) {
        break missingId;
      }

      id = R.id.sportMileage;
      TextView sportMileage = ViewBindings.findChildViewById(rootView, id);
      if (sportMileage == null) {
        break missingId;
      }

      id = R.id.sportTime;
      TextView sportTime = ViewBindings.findChildViewById(rootView, id);
      if (sportTime == null) {
        break missingId;
      }

      id = R.id.sportTimeTips;
      TextView sportTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeTips == null) {
        break missingId;
      }

      id = R.id.totalMileageTips;
      TextView totalMileageTips = ViewBindings.findChildViewById(rootView, id);
      if (totalMileageTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all 14 child lookups have succeeded; rootView fills both the private
      // root slot and the public root field.
      return new ActivitySportRecordBinding((ConstraintLayout) rootView, currentSportTimes, ivBack,
          refreshLayoutRecommend, root, runRecordTips, rvDate, rvMonth, sportDay, sportDayTips,
          sportDetail, sportMileage, sportTime, sportTimeTips, totalMileageTips, tvTitle);
    }
    // getResourceName turns the integer id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException rather than ever receiving a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
