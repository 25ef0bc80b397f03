/*
 * Connects the views of the activity_custom_eq layout to typed fields. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * finds twenty-one required child views by id and stores them, with the root, in a holder whose
 * fields never change. The first child that cannot be found stops construction with a
 * NullPointerException naming its id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.DormerioEqCurve;
import com.dormerio.edifierconnect.view.VerticalSeekBar;

public final class ActivityCustomEqBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is the same object that bind stores in
   * activityMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final LinearLayout activityMain;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; the same holds for
   * curtainR.
   */
  @NonNull
  public final View curtainL;

  @NonNull
  public final View curtainR;

  @NonNull
  public final ImageView deleteMyEq;

  /**
   * A view class from the app's own view package; the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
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
   * The eight VerticalSeekBar fields are each looked up separately, the four G bars before the
   * four Q bars, and that order decides which one the error names when several are missing.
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
  public final VerticalSeekBar progressQ1;

  @NonNull
  public final VerticalSeekBar progressQ2;

  @NonNull
  public final VerticalSeekBar progressQ3;

  @NonNull
  public final VerticalSeekBar progressQ4;

  @NonNull
  public final Button reset;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  /**
   * Private, so instances come only from bind once every lookup has passed; it stores the
   * references without checking them.
   */
  private ActivityCustomEqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull View curtainL, @NonNull View curtainR,
      @NonNull ImageView deleteMyEq, @NonNull DormerioEqCurve dormerioEqCurve,
      @NonNull RelativeLayout editEqRrlyt, @NonNull ImageView editName,
      @NonNull RecyclerView myEqList, @NonNull EditText nameET,
      @NonNull VerticalSeekBar progressG1, @NonNull VerticalSeekBar progressG2,
      @NonNull VerticalSeekBar progressG3, @NonNull VerticalSeekBar progressG4,
      @NonNull VerticalSeekBar progressQ1, @NonNull VerticalSeekBar progressQ2,
      @NonNull VerticalSeekBar progressQ3, @NonNull VerticalSeekBar progressQ4,
      @NonNull Button reset, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
      @NonNull Spinner spinner3, @NonNull Spinner spinner4) {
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
    this.progressQ1 = progressQ1;
    this.progressQ2 = progressQ2;
    this.progressQ3 = progressQ3;
    this.progressQ4 = progressQ4;
    this.reset = reset;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomEqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; a given
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_custom_eq, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomEqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the error
    // path with id still holding the id that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when child views are also missing.
      LinearLayout activityMain = (LinearLayout) rootView;
      id = R.id.curtainL;
      // If curtainL is absent, the first break leaves id at R.id.curtainL and none of the later
      // views are looked up.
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
      // Assigned to the custom curve type, so a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      DormerioEqCurve dormerioEqCurve = ViewBindings.findChildViewById(rootView, id);
      if (dormerioEqCurve == null) {
        break missingId;
      }

      id = R.id.edit_eq_rrlyt;
      RelativeLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
      if (editEqRrlyt == null) {
        break missingId;
      }

      id = R.id.editName;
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

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The four spinners are checked last. For example, if only spinner3 is missing, the nineteen
      // lookups before it succeed and the message names spinner3.
      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; rootView is passed twice, once as the
      // root and once as activityMain.
      return new ActivityCustomEqBinding((LinearLayout) rootView, activityMain, curtainL, curtainR,
          deleteMyEq, dormerioEqCurve, editEqRrlyt, editName, myEqList, nameET, progressG1,
          progressG2, progressG3, progressG4, progressQ1, progressQ2, progressQ3, progressQ4, reset,
          spinner1, spinner2, spinner3, spinner4);
    }
    // getResourceName turns the id into a readable name, such as
    // com.dormerio.edifierconnect:id/spinner4, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with one resource name, so it names a single view: the
    // first one missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
