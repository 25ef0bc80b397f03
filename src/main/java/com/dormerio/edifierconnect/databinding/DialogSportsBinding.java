/*
 * Binds the views of the dialog_sports layout to typed fields, so callers reach its five buttons,
 * one image view and ten text views without their own lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated tree to bind. Both routes
 * end in bind, which looks up each child by id and passes them to the private constructor. After
 * that the instance only holds final references and does no further lookups.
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

public final class DialogSportsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBt;

  @NonNull
  public final Button endBt;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button pauseBt;

  @NonNull
  public final Button queryBt;

  @NonNull
  public final TextView speedSteps;

  @NonNull
  public final TextView sportsSpeed;

  @NonNull
  public final TextView sportsTime;

  @NonNull
  public final Button startBt;

  @NonNull
  public final TextView testF3Data;

  @NonNull
  public final TextView testF4Data;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null.
   */
  private DialogSportsBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueBt,
      @NonNull Button endBt, @NonNull ImageView imageView5, @NonNull Button pauseBt,
      @NonNull Button queryBt, @NonNull TextView speedSteps, @NonNull TextView sportsSpeed,
      @NonNull TextView sportsTime, @NonNull Button startBt, @NonNull TextView testF3Data,
      @NonNull TextView testF4Data, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.continueBt = continueBt;
    this.endBt = endBt;
    this.imageView5 = imageView5;
    this.pauseBt = pauseBt;
    this.queryBt = queryBt;
    this.speedSteps = speedSteps;
    this.sportsSpeed = sportsSpeed;
    this.sportsTime = sportsTime;
    this.startBt = startBt;
    this.testF3Data = testF3Data;
    this.testF4Data = testF4Data;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into layout
   * parameters and nothing is attached.
   */
  @NonNull
  public static DialogSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters for that parent, while attachToRoot false
    // makes inflate return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_sports, parent, false);
    // Adding the view by hand attaches it the same way inflating with attachToRoot true would, but
    // keeps the returned value as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from dialog_sports; all sixteen ids are looked up under rootView in
   * a fixed order, and every one must be present.
   */
  @NonNull
  public static DialogSportsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves the labeled block with id still holding the id that failed, so the code after
    // the block can name it; reaching the return inside means no break happened.
    missingId: {
      // id is set before each lookup, so at a break it holds the failed id; for example, if end_bt
      // is absent the checks stop at the second step with id equal to R.id.end_bt.
      id = R.id.continue_bt;
      Button continueBt = ViewBindings.findChildViewById(rootView, id);
      if (continueBt == null) {
        break missingId;
      }

      id = R.id.end_bt;
      Button endBt = ViewBindings.findChildViewById(rootView, id);
      if (endBt == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.pause_bt;
      Button pauseBt = ViewBindings.findChildViewById(rootView, id);
      if (pauseBt == null) {
        break missingId;
      }

      id = R.id.query_bt;
      Button queryBt = ViewBindings.findChildViewById(rootView, id);
      if (queryBt == null) {
        break missingId;
      }

      id = R.id.speed_steps;
      TextView speedSteps = ViewBindings.findChildViewById(rootView, id);
      if (speedSteps == null) {
        break missingId;
      }

      id = R.id.sports_speed;
      TextView sportsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sportsSpeed == null) {
        break missingId;
      }

      id = R.id.sports_time;
      TextView sportsTime = ViewBindings.findChildViewById(rootView, id);
      if (sportsTime == null) {
        break missingId;
      }

      id = R.id.start_bt;
      Button startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      id = R.id.test_f3_data;
      TextView testF3Data = ViewBindings.findChildViewById(rootView, id);
      if (testF3Data == null) {
        break missingId;
      }

      id = R.id.test_f4_data;
      TextView testF4Data = ViewBindings.findChildViewById(rootView, id);
      if (testF4Data == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new DialogSportsBinding((ConstraintLayout) rootView, continueBt, endBt, imageView5,
          pauseBt, queryBt, speedSteps, sportsSpeed, sportsTime, startBt, testF3Data, testF4Data,
          textView3, textView4, textView5, textView6, textView7);
    }
    // getResourceName gives the full name in package:type/entry form, so the end_bt case above
    // yields a message ending in :id/end_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
