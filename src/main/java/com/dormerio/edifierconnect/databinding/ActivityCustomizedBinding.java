/*
 * Connects the views of the activity_customized layout to typed fields. inflate builds the tree
 * and passes its root to bind, and bind also accepts a root inflated elsewhere. bind finds ten
 * required child views by id and keeps them, with the root, in a holder that never changes. The
 * first child that cannot be found stops construction with a NullPointerException naming its id.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityCustomizedBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and also stored as customizedParentLlyt.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bandwidthTv;

  @NonNull
  public final View curtainL;

  @NonNull
  public final View curtainR;

  /**
   * Not found by id: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout customizedParentLlyt;

  @NonNull
  public final RelativeLayout editEqRrlyt;

  @NonNull
  public final TextView freqTv;

  @NonNull
  public final RecyclerView freqsRv;

  @NonNull
  public final RecyclerView gainSbRv;

  @NonNull
  public final TextView gainTv;

  @NonNull
  public final RecyclerView myEqList;

  @NonNull
  public final RecyclerView qvalueRv;

  /**
   * Private, so instances exist only after all of bind's lookups have passed.
   */
  private ActivityCustomizedBinding(@NonNull LinearLayout rootView, @NonNull TextView bandwidthTv,
      @NonNull View curtainL, @NonNull View curtainR, @NonNull LinearLayout customizedParentLlyt,
      @NonNull RelativeLayout editEqRrlyt, @NonNull TextView freqTv, @NonNull RecyclerView freqsRv,
      @NonNull RecyclerView gainSbRv, @NonNull TextView gainTv, @NonNull RecyclerView myEqList,
      @NonNull RecyclerView qvalueRv) {
    this.rootView = rootView;
    this.bandwidthTv = bandwidthTv;
    this.curtainL = curtainL;
    this.curtainR = curtainR;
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
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_customized, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding its id,
    // skipping the constructor.
    missingId: {
      id = R.id.bandwidth_tv;
      TextView bandwidthTv = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTv == null) {
        break missingId;
      }

      id = R.id.curtainL;
      View curtainL = ViewBindings.findChildViewById(rootView, id);
      if (curtainL == null) {
        break missingId;
      }

      id = R.id.curtainR;
      View curtainR = ViewBindings.findChildViewById(rootView, id);
      if (curtainR == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so a missing bandwidth_tv raises the
      // NullPointerException before a root that is not a LinearLayout can cause a
      // ClassCastException.
      LinearLayout customizedParentLlyt = (LinearLayout) rootView;

      id = R.id.edit_eq_rrlyt;
      RelativeLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
      if (editEqRrlyt == null) {
        break missingId;
      }

      id = R.id.freq_tv;
      TextView freqTv = ViewBindings.findChildViewById(rootView, id);
      if (freqTv == null) {
        break missingId;
      }

      id = R.id.freqs_rv;
      // freqsRv, gainSbRv, myEqList and qvalueRv must each be a RecyclerView or a subclass, or the
      // assignment throws ClassCastException.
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

      // The root goes in twice, as rootView and as customizedParentLlyt.
      return new ActivityCustomizedBinding((LinearLayout) rootView, bandwidthTv, curtainL, curtainR,
          customizedParentLlyt, editEqRrlyt, freqTv, freqsRv, gainSbRv, gainTv, myEqList, qvalueRv);
    }
    // getResourceName converts the id into a readable name, such as
    // com.dormerio.edifierconnect:id/qvalue_rv, for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only gain_tv is missing, seven lookups succeed first and the eighth break
    // leaves id at R.id.gain_tv, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
