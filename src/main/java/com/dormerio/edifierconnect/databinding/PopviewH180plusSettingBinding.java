/*
 * Binds the popview_h180plus_setting layout: a LinearLayout root holding an ImageSwitchView, a
 * close image, a RecyclerView, a SeekBar and two TextViews. inflate creates the tree and hands it
 * to bind. bind looks up each view by id in a fixed order and builds the binding only once all six
 * are found. The first lookup that fails ends the search with a NullPointerException naming that
 * id, so no binding with a null field is ever returned.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.h180plus.widget.ImageSwitchView;

public final class PopviewH180plusSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSwitchView isvPlayTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SeekBar sbPlayTime;

  @NonNull
  public final TextView tvPlayTimeCurrent;

  @NonNull
  public final TextView tvPlayTimeMax;

  private PopviewH180plusSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageSwitchView isvPlayTime, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcView, @NonNull SeekBar sbPlayTime,
      @NonNull TextView tvPlayTimeCurrent, @NonNull TextView tvPlayTimeMax) {
    this.rootView = rootView;
    this.isvPlayTime = isvPlayTime;
    this.ivClose = ivClose;
    this.rcView = rcView;
    this.sbPlayTime = sbPlayTime;
    this.tvPlayTimeCurrent = tvPlayTimeCurrent;
    this.tvPlayTimeMax = tvPlayTimeMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewH180plusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewH180plusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach gives the root layout params from parent. The
    // addView call below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popview_h180plus_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewH180plusSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that was not
    // found. For example, if the SeekBar is absent, the search stops at R.id.sbPlayTime and
    // tvPlayTimeCurrent and tvPlayTimeMax are never looked up.
    missingId: {
      id = R.id.isvPlayTime;
      ImageSwitchView isvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (isvPlayTime == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.sbPlayTime;
      SeekBar sbPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayTimeCurrent;
      TextView tvPlayTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tvPlayTimeMax;
      TextView tvPlayTimeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeMax == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new PopviewH180plusSettingBinding((LinearLayout) rootView, isvPlayTime, ivClose,
          rcView, sbPlayTime, tvPlayTimeCurrent, tvPlayTimeMax);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
