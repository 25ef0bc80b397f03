/*
 * Binds the startup-beep layout, whose root is a LinearLayout, to seven required children: one
 * RecyclerView and two ConstraintLayout groups, each holding an ImageView and a TextView. Callers
 * use either inflate overload, which loads the layout and then calls bind, or call bind directly
 * on a root that is already inflated. bind checks the children one at a time in a fixed order. It
 * either returns a holder of final references or throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityStartUpBeepCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView startUpBeepList;

  @NonNull
  public final ImageView startUpCloseIv;

  @NonNull
  public final ConstraintLayout startUpCloseLayout;

  @NonNull
  public final TextView startUpCloseTv;

  @NonNull
  public final ImageView startUpDefIv;

  @NonNull
  public final ConstraintLayout startUpDefLayout;

  @NonNull
  public final TextView startUpDefTv;

  /**
   * The constructor is private, so an instance comes only from bind, which has already confirmed
   * that every argument is non-null before calling it.
   */
  private ActivityStartUpBeepCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView startUpBeepList, @NonNull ImageView startUpCloseIv,
      @NonNull ConstraintLayout startUpCloseLayout, @NonNull TextView startUpCloseTv,
      @NonNull ImageView startUpDefIv, @NonNull ConstraintLayout startUpDefLayout,
      @NonNull TextView startUpDefTv) {
    this.rootView = rootView;
    this.startUpBeepList = startUpBeepList;
    this.startUpCloseIv = startUpCloseIv;
    this.startUpCloseLayout = startUpCloseLayout;
    this.startUpCloseTv = startUpCloseTv;
    this.startUpDefIv = startUpDefIv;
    this.startUpDefLayout = startUpDefLayout;
    this.startUpDefTv = startUpDefTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUpBeepCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and never attaches. The inflater therefore builds no
    // layout params from the root's layout attributes until some caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUpBeepCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; false defers attaching so the check below
    // decides it. With attachToParent true and a null parent, addView throws a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_start_up_beep_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUpBeepCommonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first null stops the search. For
      // example, if start_up_beep_list is found but start_up_close_iv is not, id still holds
      // R.id.start_up_close_iv at the break. The four later views are then never looked up.
      id = R.id.start_up_beep_list;
      RecyclerView startUpBeepList = ViewBindings.findChildViewById(rootView, id);
      if (startUpBeepList == null) {
        break missingId;
      }

      id = R.id.start_up_close_iv;
      ImageView startUpCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (startUpCloseIv == null) {
        break missingId;
      }

      id = R.id.start_up_close_layout;
      // A view found under this id that is not a ConstraintLayout fails the assignment with
      // ClassCastException instead of being reported as missing.
      ConstraintLayout startUpCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (startUpCloseLayout == null) {
        break missingId;
      }

      id = R.id.start_up_close_tv;
      TextView startUpCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (startUpCloseTv == null) {
        break missingId;
      }

      id = R.id.start_up_def_iv;
      ImageView startUpDefIv = ViewBindings.findChildViewById(rootView, id);
      if (startUpDefIv == null) {
        break missingId;
      }

      id = R.id.start_up_def_layout;
      ConstraintLayout startUpDefLayout = ViewBindings.findChildViewById(rootView, id);
      if (startUpDefLayout == null) {
        break missingId;
      }

      id = R.id.start_up_def_tv;
      TextView startUpDefTv = ViewBindings.findChildViewById(rootView, id);
      if (startUpDefTv == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned views. A root that is not a
      // LinearLayout still throws ClassCastException at this cast.
      return new ActivityStartUpBeepCommonBinding((LinearLayout) rootView, startUpBeepList,
          startUpCloseIv, startUpCloseLayout, startUpCloseTv, startUpDefIv, startUpDefLayout,
          startUpDefTv);
    }
    // getResourceName returns the full package:type/entry form, so the message names exactly which
    // id was absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
