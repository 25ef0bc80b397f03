/*
 * Binds the activity_sprots_test layout, whose top view must be a ConstraintLayout, to typed
 * fields for its buttons, image views and text views. Both inflate overloads create the layout and
 * pass its top view to bind, which looks up the thirteen required ids in a fixed order. The first
 * id not found ends the search and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null field.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySprotsTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenShotIv;

  @NonNull
  public final Button testContinueSport;

  @NonNull
  public final TextView testDistanceInfo;

  @NonNull
  public final Button testDraw;

  @NonNull
  public final ImageView testLocateIv;

  @NonNull
  public final Button testPauseSport;

  @NonNull
  public final Button testQueryDistance;

  @NonNull
  public final Button testQueryTrack;

  @NonNull
  public final Button testScreenShot;

  @NonNull
  public final Button testStart;

  @NonNull
  public final Button testStopSport;

  @NonNull
  public final TextView testTrackInfo;

  @NonNull
  public final Button testUi;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private ActivitySprotsTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenShotIv, @NonNull Button testContinueSport,
      @NonNull TextView testDistanceInfo, @NonNull Button testDraw,
      @NonNull ImageView testLocateIv, @NonNull Button testPauseSport,
      @NonNull Button testQueryDistance, @NonNull Button testQueryTrack,
      @NonNull Button testScreenShot, @NonNull Button testStart, @NonNull Button testStopSport,
      @NonNull TextView testTrackInfo, @NonNull Button testUi) {
    this.rootView = rootView;
    this.screenShotIv = screenShotIv;
    this.testContinueSport = testContinueSport;
    this.testDistanceInfo = testDistanceInfo;
    this.testDraw = testDraw;
    this.testLocateIv = testLocateIv;
    this.testPauseSport = testPauseSport;
    this.testQueryDistance = testQueryDistance;
    this.testQueryTrack = testQueryTrack;
    this.testScreenShot = testScreenShot;
    this.testStart = testStart;
    this.testStopSport = testStopSport;
    this.testTrackInfo = testTrackInfo;
    this.testUi = testUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprotsTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach; putting getRoot on screen
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprotsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, in addView below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sprots_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprotsTestBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.screen_shot_iv;
      // The variable's type fixes the result type, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView screenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (screenShotIv == null) {
        break missingId;
      }

      id = R.id.test_continue_sport;
      Button testContinueSport = ViewBindings.findChildViewById(rootView, id);
      if (testContinueSport == null) {
        break missingId;
      }

      id = R.id.test_distance_info;
      TextView testDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (testDistanceInfo == null) {
        break missingId;
      }

      id = R.id.test_draw;
      Button testDraw = ViewBindings.findChildViewById(rootView, id);
      if (testDraw == null) {
        break missingId;
      }

      id = R.id.test_locate_iv;
      ImageView testLocateIv = ViewBindings.findChildViewById(rootView, id);
      if (testLocateIv == null) {
        break missingId;
      }

      id = R.id.test_pause_sport;
      Button testPauseSport = ViewBindings.findChildViewById(rootView, id);
      if (testPauseSport == null) {
        break missingId;
      }

      id = R.id.test_query_distance;
      Button testQueryDistance = ViewBindings.findChildViewById(rootView, id);
      if (testQueryDistance == null) {
        break missingId;
      }

      id = R.id.test_query_track;
      Button testQueryTrack = ViewBindings.findChildViewById(rootView, id);
      if (testQueryTrack == null) {
        break missingId;
      }

      id = R.id.test_screen_shot;
      Button testScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (testScreenShot == null) {
        break missingId;
      }

      id = R.id.test_start;
      Button testStart = ViewBindings.findChildViewById(rootView, id);
      if (testStart == null) {
        break missingId;
      }

      id = R.id.test_stop_sport;
      Button testStopSport = ViewBindings.findChildViewById(rootView, id);
      if (testStopSport == null) {
        break missingId;
      }

      id = R.id.test_track_info;
      TextView testTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (testTrackInfo == null) {
        break missingId;
      }

      id = R.id.test_ui;
      Button testUi = ViewBindings.findChildViewById(rootView, id);
      if (testUi == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ActivitySprotsTestBinding((ConstraintLayout) rootView, screenShotIv,
          testContinueSport, testDistanceInfo, testDraw, testLocateIv, testPauseSport,
          testQueryDistance, testQueryTrack, testScreenShot, testStart, testStopSport, testTrackInfo,
          testUi);
    }
    // For example, if test_start, test_stop_sport and test_ui are all absent, the search breaks at
    // test_start and only its resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
