/*
 * Gives an activity typed, final references to the views of the activity_my_eq layout, among them
 * a DormerioEqCurve, a RecyclerView, an EditText and two groups of five VerticalSeekBar controls.
 * Instances are made only by bind, which both inflate overloads reach after inflating the layout.
 * bind looks up every required child by id in a fixed order and stops at the first one that is
 * missing. If all are found, it passes them to the private constructor. The object holds nothing
 * beyond those references, and getRoot hands back the top of the bound tree.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioEqCurve;
import com.dormerio.edifierconnect.view.VerticalSeekBar;

public final class ActivityMyEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final View curtainL;

  @NonNull
  public final View curtainR;

  @NonNull
  public final ImageView deleteMyEq;

  @NonNull
  public final DormerioEqCurve dormerioEqCurve;

  @NonNull
  public final RelativeLayout editEqRrlyt;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final RecyclerView myEqList;

  @NonNull
  public final EditText nameET;

  /**
   * progressG1 to progressG5 and progressQ1 to progressQ5 form two groups of five; bind requires
   * all ten, so removing any of them from the layout makes binding throw.
   */
  @NonNull
  public final VerticalSeekBar progressG1;

  @NonNull
  public final VerticalSeekBar progressG2;

  @NonNull
  public final VerticalSeekBar progressG3;

  @NonNull
  public final VerticalSeekBar progressG4;

  @NonNull
  public final VerticalSeekBar progressG5;

  @NonNull
  public final VerticalSeekBar progressQ1;

  @NonNull
  public final VerticalSeekBar progressQ2;

  @NonNull
  public final VerticalSeekBar progressQ3;

  @NonNull
  public final VerticalSeekBar progressQ4;

  @NonNull
  public final VerticalSeekBar progressQ5;

  /**
   * Called only from bind, after every lookup returned non-null, so no field of a built instance
   * is null.
   */
  private ActivityMyEqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull View curtainL, @NonNull View curtainR, @NonNull ImageView deleteMyEq,
      @NonNull DormerioEqCurve dormerioEqCurve, @NonNull RelativeLayout editEqRrlyt,
      @NonNull ImageView editName, @NonNull RecyclerView myEqList, @NonNull EditText nameET,
      @NonNull VerticalSeekBar progressG1, @NonNull VerticalSeekBar progressG2,
      @NonNull VerticalSeekBar progressG3, @NonNull VerticalSeekBar progressG4,
      @NonNull VerticalSeekBar progressG5, @NonNull VerticalSeekBar progressQ1,
      @NonNull VerticalSeekBar progressQ2, @NonNull VerticalSeekBar progressQ3,
      @NonNull VerticalSeekBar progressQ4, @NonNull VerticalSeekBar progressQ5) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.curtainL = curtainL;
    this.curtainR = curtainR;
    this.deleteMyEq = deleteMyEq;
    this.dormerioEqCurve = dormerioEqCurve;
    this.editEqRrlyt = editEqRrlyt;
    this.editName = editName;
    this.myEqList = myEqList;
    this.nameET = nameET;
    this.progressG1 = progressG1;
    this.progressG2 = progressG2;
    this.progressG3 = progressG3;
    this.progressG4 = progressG4;
    this.progressG5 = progressG5;
    this.progressQ1 = progressQ1;
    this.progressQ2 = progressQ2;
    this.progressQ3 = progressQ3;
    this.progressQ4 = progressQ4;
    this.progressQ5 = progressQ5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching is done by hand below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_my_eq, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // This root cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.curtainL;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Assigning the result to a typed local casts it, so a view of another class
      // under this id fails with ClassCastException.
      View curtainL = ViewBindings.findChildViewById(rootView, id);
      if (curtainL == null) {
        break missingId;
      }

      id = R.id.curtainR;
      View curtainR = ViewBindings.findChildViewById(rootView, id);
      if (curtainR == null) {
        break missingId;
      }

      id = R.id.deleteMyEq;
      ImageView deleteMyEq = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyEq == null) {
        break missingId;
      }

      id = R.id.dormerioEqCurve;
      DormerioEqCurve dormerioEqCurve = ViewBindings.findChildViewById(rootView, id);
      if (dormerioEqCurve == null) {
        break missingId;
      }

      id = R.id.edit_eq_rrlyt;
      RelativeLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
      if (editEqRrlyt == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.myEqList;
      RecyclerView myEqList = ViewBindings.findChildViewById(rootView, id);
      if (myEqList == null) {
        break missingId;
      }

      id = R.id.nameET;
      EditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.progressG1;
      VerticalSeekBar progressG1 = ViewBindings.findChildViewById(rootView, id);
      if (progressG1 == null) {
        break missingId;
      }

      id = R.id.progressG2;
      VerticalSeekBar progressG2 = ViewBindings.findChildViewById(rootView, id);
      if (progressG2 == null) {
        break missingId;
      }

      id = R.id.progressG3;
      VerticalSeekBar progressG3 = ViewBindings.findChildViewById(rootView, id);
      if (progressG3 == null) {
        break missingId;
      }

      id = R.id.progressG4;
      VerticalSeekBar progressG4 = ViewBindings.findChildViewById(rootView, id);
      if (progressG4 == null) {
        break missingId;
      }

      id = R.id.progressG5;
      VerticalSeekBar progressG5 = ViewBindings.findChildViewById(rootView, id);
      if (progressG5 == null) {
        break missingId;
      }

      id = R.id.progressQ1;
      VerticalSeekBar progressQ1 = ViewBindings.findChildViewById(rootView, id);
      if (progressQ1 == null) {
        break missingId;
      }

      id = R.id.progressQ2;
      VerticalSeekBar progressQ2 = ViewBindings.findChildViewById(rootView, id);
      if (progressQ2 == null) {
        break missingId;
      }

      id = R.id.progressQ3;
      VerticalSeekBar progressQ3 = ViewBindings.findChildViewById(rootView, id);
      if (progressQ3 == null) {
        break missingId;
      }

      id = R.id.progressQ4;
      VerticalSeekBar progressQ4 = ViewBindings.findChildViewById(rootView, id);
      if (progressQ4 == null) {
        break missingId;
      }

      id = R.id.progressQ5;
      VerticalSeekBar progressQ5 = ViewBindings.findChildViewById(rootView, id);
      if (progressQ5 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; rootView is passed twice, as the
      // private root and as activityMain.
      return new ActivityMyEqBinding((LinearLayout) rootView, activityMain, curtainL, curtainR,
          deleteMyEq, dormerioEqCurve, editEqRrlyt, editName, myEqList, nameET, progressG1,
          progressG2, progressG3, progressG4, progressG5, progressQ1, progressQ2, progressQ3,
          progressQ4, progressQ5);
    }
    // Only a break reaches this line, so id still holds the failed lookup, and getResourceName
    // turns it into the full package:type/entry name. For example, a layout lacking only
    // progressQ5 passes the seventeen earlier lookups and yields a message ending in
    // id/progressQ5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
