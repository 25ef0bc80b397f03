/*
 * Connects the views of the activity_customized_nbp2 layout to typed fields. inflate builds the
 * tree and hands its root to bind, and a root inflated elsewhere can go straight to bind. bind
 * finds nine required child views by id and keeps them, with the root, in a holder whose fields
 * never change. The first child that cannot be found stops construction with a
 * NullPointerException naming its id.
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

public final class ActivityCustomizedNbp2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and also exposed as customizedParentLlyt.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomizedIv;

  @NonNull
  public final TextView bandwidthTv;

  /**
   * Set by bind to the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout customizedParentLlyt;

  /**
   * Typed LinearLayout, so the view under edit_eq_rrlyt in this layout must be a LinearLayout, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout editEqRrlyt;

  @NonNull
  public final TextView freqTv;

  @NonNull
  public final RecyclerView freqsRv;

  @NonNull
  public final RecyclerView gainSbRv;

  /**
   * Typed LinearLayout, so the view under gain_tv must be a LinearLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout gainTv;

  @NonNull
  public final RecyclerView myEqList;

  @NonNull
  public final RecyclerView qvalueRv;

  /**
   * Private, so instances come only from bind once all lookups pass.
   */
  private ActivityCustomizedNbp2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomizedIv, @NonNull TextView bandwidthTv,
      @NonNull LinearLayout customizedParentLlyt, @NonNull LinearLayout editEqRrlyt,
      @NonNull TextView freqTv, @NonNull RecyclerView freqsRv, @NonNull RecyclerView gainSbRv,
      @NonNull LinearLayout gainTv, @NonNull RecyclerView myEqList, @NonNull RecyclerView qvalueRv) {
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
  public static ActivityCustomizedNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizedNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind expects; a given
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_customized_nbp2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizedNbp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still naming it and skips the constructor;
    // the order is fixed, so only the first missing view is reported.
    missingId: {
      id = R.id.addCustomizedIv;
      ImageView addCustomizedIv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomizedIv == null) {
        break missingId;
      }

      id = R.id.bandwidth_tv;
      TextView bandwidthTv = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTv == null) {
        break missingId;
      }

      // The cast comes after two lookups: if addCustomizedIv or bandwidth_tv is missing, the
      // NullPointerException is raised before a root that is not a LinearLayout is detected.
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
      LinearLayout gainTv = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all nine lookups succeed; rootView is passed both as the root and as
      // customizedParentLlyt.
      return new ActivityCustomizedNbp2Binding((LinearLayout) rootView, addCustomizedIv,
          bandwidthTv, customizedParentLlyt, editEqRrlyt, freqTv, freqsRv, gainSbRv, gainTv,
          myEqList, qvalueRv);
    }
    // getResourceName gives a readable name, such as com.dormerio.edifierconnect:id/gain_tv, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only qvalue_rv missing, eight lookups pass and the ninth break leaves id
    // at R.id.qvalue_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
