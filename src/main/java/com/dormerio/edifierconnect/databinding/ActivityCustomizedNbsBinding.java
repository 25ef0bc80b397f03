/*
 * Gives typed access to the views of the activity_customized_nbs layout. Callers either use one of
 * the inflate methods, which ends in bind, or pass an already inflated root straight to bind. bind
 * checks every required child in a fixed order and either returns a fully filled instance or
 * throws on the first absent view, so no field of a returned object is null. The root itself
 * doubles as customizedParentLlyt, so that field and getRoot hand out the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * A view binding implementation.
 */
public final class ActivityCustomizedNbsBinding implements ViewBinding {
  
  /**
   * Root the views were found under; it is the same object stored in customizedParentLlyt.
   */
  private final LinearLayout rootView;
  
  public final ImageView addCustomizedIv;
  
  public final TextView bandwidthTv;
  
  public final LinearLayout customizedParentLlyt;
  
  public final LinearLayout editEqRrlyt;
  
  public final TextView freqTv;
  
  public final RecyclerView freqsRv;
  
  public final RecyclerView gainSbRv;
  
  public final TextView gainTv;
  
  public final RecyclerView myEqList;
  
  public final RecyclerView qvalueRv;

  /**
   * Private, so bind is the only way to build an instance, and only after every view passed its
   * null check.
   */
  private ActivityCustomizedNbsBinding(LinearLayout rootView, ImageView addCustomizedIv,
      TextView bandwidthTv, LinearLayout customizedParentLlyt, LinearLayout editEqRrlyt,
      TextView freqTv, RecyclerView freqsRv, RecyclerView gainSbRv, TextView gainTv,
      RecyclerView myEqList, RecyclerView qvalueRv) {
    this.rootView = rootView;
    this.addCustomizedIv = addCustomizedIv;
    this.bandwidthTv = bandwidthTv;
    this.customizedParentLlyt = customizedParentLlyt;
    this.editEqRrlyt = editEqRrlyt;
    this.freqTv = freqTv;
    this.freqsRv = freqsRv;
    this.gainSbRv = gainSbRv;
    this.gainTv = gainTv;
    this.myEqList = myEqList;
    this.qvalueRv = qvalueRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizedNbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedNbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the call
    // returns the inflated root rather than the parent; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_customized_nbs, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedNbsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and only the first absent view is reported; e.g. with addCustomized_iv present and
    // bandwidth_tv absent, id holds R.id.bandwidth_tv and the later lookups never run.
    missingId: {
      id = R.id.addCustomized_iv;
      ImageView addCustomizedIv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomizedIv == null) {
        break missingId;
      }

      id = R.id.bandwidth_tv;
      TextView bandwidthTv = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTv == null) {
        break missingId;
      }

      // No lookup here because the root is this container; the cast throws ClassCastException if
      // the root is not a LinearLayout, before the remaining views are checked.
      LinearLayout customizedParentLlyt = (LinearLayout) rootView;

      id = R.id.edit_eq_rrlyt;
      LinearLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
      if (editEqRrlyt == null) {
        break missingId;
      }

      id = R.id.freq_tv;
      TextView freqTv = ViewBindings.findChildViewById(rootView, id);
      if (freqTv == null) {
        break missingId;
      }

      id = R.id.freqs_rv;
      RecyclerView freqsRv = ViewBindings.findChildViewById(rootView, id);
      if (freqsRv == null) {
        break missingId;
      }

      id = R.id.gain_sb_rv;
      RecyclerView gainSbRv = ViewBindings.findChildViewById(rootView, id);
      if (gainSbRv == null) {
        break missingId;
      }

      id = R.id.gain_tv;
      TextView gainTv = ViewBindings.findChildViewById(rootView, id);
      if (gainTv == null) {
        break missingId;
      }

      id = R.id.myEqList;
      RecyclerView myEqList = ViewBindings.findChildViewById(rootView, id);
      if (myEqList == null) {
        break missingId;
      }

      id = R.id.qvalue_rv;
      RecyclerView qvalueRv = ViewBindings.findChildViewById(rootView, id);
      if (qvalueRv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view, so every argument is non-null.
      return new ActivityCustomizedNbsBinding((LinearLayout) rootView, addCustomizedIv, bandwidthTv,
          customizedParentLlyt, editEqRrlyt, freqTv, freqsRv, gainSbRv, gainTv, myEqList,
          qvalueRv);
    }
    // Turns the numeric id into its name for the message, e.g. a missing gain_tv reports
    // "com.dormerio.edifierconnect:id/gain_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
