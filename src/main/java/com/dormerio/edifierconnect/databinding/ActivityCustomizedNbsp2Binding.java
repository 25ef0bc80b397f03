/*
 * Gives typed access to the views of the activity_customized_nbsp2 layout, which uses the same
 * view ids as the nbs screen. Callers either inflate through one of the inflate methods, which
 * finishes with bind, or hand an existing root to bind. bind searches for each required child in a
 * fixed order and either returns an instance whose fields are all set or throws naming the first
 * view it could not find. customizedParentLlyt is not looked up but is the root itself, so it and
 * getRoot return one LinearLayout.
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
public final class ActivityCustomizedNbsp2Binding implements ViewBinding {
  
  /**
   * Root of the bound layout, shared with customizedParentLlyt.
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
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityCustomizedNbsp2Binding(LinearLayout rootView, ImageView addCustomizedIv,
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
  public static ActivityCustomizedNbsp2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedNbsp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the inflated root and the parent only
    // shapes its layout params; adding to the parent is done separately.
    View root = inflater.inflate(R.layout.activity_customized_nbsp2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedNbsp2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still identifies the failing
    // view; e.g. if freqs_rv is absent, id is R.id.freqs_rv and gain_sb_rv onward are not checked.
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

      // The root is used directly rather than searched for; a root that is not a LinearLayout
      // fails this cast with ClassCastException before edit_eq_rrlyt is checked.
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

      // Only reached once all nine lookups returned a view.
      return new ActivityCustomizedNbsp2Binding((LinearLayout) rootView, addCustomizedIv,
          bandwidthTv, customizedParentLlyt, editEqRrlyt, freqTv, freqsRv, gainSbRv, gainTv,
          myEqList, qvalueRv);
    }
    // Resolves the id to its full name for the message, e.g.
    // "com.dormerio.edifierconnect:id/qvalue_rv" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
