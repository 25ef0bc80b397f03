/*
 * Holds typed references to the views of the activity_sport_mein layout, so callers never look
 * views up themselves. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each of the 22 required child views by id and passes them all to the private
 * constructor, after which the instance only exposes them. A layout lacking any one of them makes
 * bind throw, naming the first id not found, so no binding with a null field is ever returned.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.sports.view.sport_mein.SportProgressBar;

/**
 * Instances never change once built: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ActivitySportMeinBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageUnit;

  @NonNull
  public final LinearLayout myMedal;

  /**
   * A custom SportProgressBar found the same way as the framework widgets; the lookup result is
   * assigned to this type, so the layout must declare this class under the progress id.
   */
  @NonNull
  public final SportProgressBar progress;

  @NonNull
  public final CardView progressCV;

  @NonNull
  public final LinearLayout sportDateLL;

  @NonNull
  public final LinearLayout sportInfo;

  @NonNull
  public final ConstraintLayout sportStatus;

  @NonNull
  public final TextView sportTotal;

  @NonNull
  public final ConstraintLayout sportTotalInfo;

  @NonNull
  public final TextView sportTotalTips;

  @NonNull
  public final TextView step;

  @NonNull
  public final ConstraintLayout stepInfo;

  @NonNull
  public final TextView stepTips;

  @NonNull
  public final TextView todayConsume;

  @NonNull
  public final TextView totalConsume;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userMedal;

  @NonNull
  public final TextView userName;

  /**
   * Stores the views exactly as given and does no checks of its own, relying on bind to have found
   * every one non-null.
   */
  private ActivitySportMeinBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView go, @NonNull ImageView medal, @NonNull TextView mileage,
      @NonNull TextView mileageUnit, @NonNull LinearLayout myMedal,
      @NonNull SportProgressBar progress, @NonNull CardView progressCV,
      @NonNull LinearLayout sportDateLL, @NonNull LinearLayout sportInfo,
      @NonNull ConstraintLayout sportStatus, @NonNull TextView sportTotal,
      @NonNull ConstraintLayout sportTotalInfo, @NonNull TextView sportTotalTips,
      @NonNull TextView step, @NonNull ConstraintLayout stepInfo, @NonNull TextView stepTips,
      @NonNull TextView todayConsume, @NonNull TextView totalConsume, @NonNull ImageView userHead,
      @NonNull ImageView userMedal, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.go = go;
    this.medal = medal;
    this.mileage = mileage;
    this.mileageUnit = mileageUnit;
    this.myMedal = myMedal;
    this.progress = progress;
    this.progressCV = progressCV;
    this.sportDateLL = sportDateLL;
    this.sportInfo = sportInfo;
    this.sportStatus = sportStatus;
    this.sportTotal = sportTotal;
    this.sportTotalInfo = sportTotalInfo;
    this.sportTotalTips = sportTotalTips;
    this.step = step;
    this.stepInfo = stepInfo;
    this.stepTips = stepTips;
    this.todayConsume = todayConsume;
    this.totalConsume = totalConsume;
    this.userHead = userHead;
    this.userMedal = userMedal;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ActivitySportMeinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attaching is wanted, so inflate returns the new root
    // itself rather than the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sport_mein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMeinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileageUnit;
      TextView mileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (mileageUnit == null) {
        break missingId;
      }

      id = R.id.myMedal;
      LinearLayout myMedal = ViewBindings.findChildViewById(rootView, id);
      if (myMedal == null) {
        break missingId;
      }

      id = R.id.progress;
      SportProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCV;
      CardView progressCV = ViewBindings.findChildViewById(rootView, id);
      if (progressCV == null) {
        break missingId;
      }

      id = R.id.sportDateLL;
      LinearLayout sportDateLL = ViewBindings.findChildViewById(rootView, id);
      if (sportDateLL == null) {
        break missingId;
      }

      id = R.id.sportInfo;
      LinearLayout sportInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportInfo == null) {
        break missingId;
      }

      id = R.id.sportStatus;
      ConstraintLayout sportStatus = ViewBindings.findChildViewById(rootView, id);
      if (sportStatus == null) {
        break missingId;
      }

      id = R.id.sportTotal;
      TextView sportTotal = ViewBindings.findChildViewById(rootView, id);
      if (sportTotal == null) {
        break missingId;
      }

      id = R.id.sportTotalInfo;
      ConstraintLayout sportTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportTotalInfo == null) {
        break missingId;
      }

      id = R.id.sportTotalTips;
      TextView sportTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (sportTotalTips == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.stepInfo;
      ConstraintLayout stepInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepInfo == null) {
        break missingId;
      }

      id = R.id.stepTips;
      TextView stepTips = ViewBindings.findChildViewById(rootView, id);
      if (stepTips == null) {
        break missingId;
      }

      id = R.id.todayConsume;
      TextView todayConsume = ViewBindings.findChildViewById(rootView, id);
      if (todayConsume == null) {
        break missingId;
      }

      id = R.id.totalConsume;
      TextView totalConsume = ViewBindings.findChildViewById(rootView, id);
      if (totalConsume == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userMedal;
      ImageView userMedal = ViewBindings.findChildViewById(rootView, id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups have succeeded.
      return new ActivitySportMeinBinding((LinearLayout) rootView, backIV, go, medal, mileage,
          mileageUnit, myMedal, progress, progressCV, sportDateLL, sportInfo, sportStatus, sportTotal,
          sportTotalInfo, sportTotalTips, step, stepInfo, stepTips, todayConsume, totalConsume,
          userHead, userMedal, userName);
    }
    // Example: if the layout had no go view, id holds R.id.go at this point, and getResourceName
    // turns it into its full name in package:id/go form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be located in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
