/*
 * Wraps the dialog_freq_select_nb layout: a LinearLayout root with five WheelView pickers and
 * three TextViews, stored in final fields. inflate creates the view tree and hands it to bind, or
 * a caller can pass an existing tree to bind directly. bind finds all eight views before
 * constructing anything, so every field of an instance is non-null. If any lookup fails it throws,
 * reporting only the first missing ID.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.zyyoona7.wheel.WheelView;

public final class DialogFreqSelectNbBinding implements ViewBinding {
  /**
   * The same view object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final WheelView freqFiveWv;

  @NonNull
  public final WheelView freqFourWv;

  @NonNull
  public final WheelView freqOneWv;

  @NonNull
  public final TextView freqSelectTv;

  @NonNull
  public final WheelView freqThreeWv;

  @NonNull
  public final WheelView freqTwoWv;

  @NonNull
  public final TextView okTv;

  /**
   * Reachable only through bind, which has already rejected null for each view.
   */
  private DialogFreqSelectNbBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull WheelView freqFiveWv, @NonNull WheelView freqFourWv, @NonNull WheelView freqOneWv,
      @NonNull TextView freqSelectTv, @NonNull WheelView freqThreeWv, @NonNull WheelView freqTwoWv,
      @NonNull TextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.freqFiveWv = freqFiveWv;
    this.freqFourWv = freqFourWv;
    this.freqOneWv = freqOneWv;
    this.freqSelectTv = freqSelectTv;
    this.freqThreeWv = freqThreeWv;
    this.freqTwoWv = freqTwoWv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreqSelectNbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreqSelectNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With false, the inflater returns the layout's
    // own root rather than parent, and the code attaches it below. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_freq_select_nb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a layout missing a view is still added to parent
    // before bind throws.
    return bind(root);
  }

  @NonNull
  public static DialogFreqSelectNbBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // Lookups stop at the first null, so the order of these blocks decides which ID is reported.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.freq_five_wv;
      WheelView freqFiveWv = ViewBindings.findChildViewById(rootView, id);
      if (freqFiveWv == null) {
        break missingId;
      }

      id = R.id.freq_four_wv;
      WheelView freqFourWv = ViewBindings.findChildViewById(rootView, id);
      if (freqFourWv == null) {
        break missingId;
      }

      id = R.id.freq_one_wv;
      WheelView freqOneWv = ViewBindings.findChildViewById(rootView, id);
      if (freqOneWv == null) {
        break missingId;
      }

      id = R.id.freq_select_tv;
      TextView freqSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (freqSelectTv == null) {
        break missingId;
      }

      id = R.id.freq_three_wv;
      WheelView freqThreeWv = ViewBindings.findChildViewById(rootView, id);
      if (freqThreeWv == null) {
        break missingId;
      }

      id = R.id.freq_two_wv;
      WheelView freqTwoWv = ViewBindings.findChildViewById(rootView, id);
      if (freqTwoWv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other type makes the cast throw
      // ClassCastException.
      return new DialogFreqSelectNbBinding((LinearLayout) rootView, cancelTv, freqFiveWv,
          freqFourWv, freqOneWv, freqSelectTv, freqThreeWv, freqTwoWv, okTv);
    }
    // Example: if cancel_tv through freq_four_wv are found but freq_one_wv is absent, id is
    // R.id.freq_one_wv and getResourceName turns it into a name like package:id/freq_one_wv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
