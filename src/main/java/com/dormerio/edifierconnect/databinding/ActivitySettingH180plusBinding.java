/*
 * Binds the activity_setting_h180plus layout to typed references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up eight child views by resource ID and
 * passes them, with the root, to the private constructor. bind can also be called on its own for a
 * tree that already exists. The result only holds these final references and keeps no other state.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivitySettingH180plusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar isbProgress;

  @NonNull
  public final LinearLayout layoutEQ;

  @NonNull
  public final LinearLayout layoutEffect;

  @NonNull
  public final RecyclerView rcEQ;

  @NonNull
  public final RecyclerView rcEffect;

  @NonNull
  public final SwitchButton sbPlayTime;

  @NonNull
  public final TextView tvPlayTimeMax;

  @NonNull
  public final TextView tvPlayTimeStart;

  private ActivitySettingH180plusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar isbProgress, @NonNull LinearLayout layoutEQ,
      @NonNull LinearLayout layoutEffect, @NonNull RecyclerView rcEQ,
      @NonNull RecyclerView rcEffect, @NonNull SwitchButton sbPlayTime,
      @NonNull TextView tvPlayTimeMax, @NonNull TextView tvPlayTimeStart) {
    this.rootView = rootView;
    this.isbProgress = isbProgress;
    this.layoutEQ = layoutEQ;
    this.layoutEffect = layoutEffect;
    this.rcEQ = rcEQ;
    this.rcEffect = rcEffect;
    this.sbPlayTime = sbPlayTime;
    this.tvPlayTimeMax = tvPlayTimeMax;
    this.tvPlayTimeStart = tvPlayTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingH180plusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingH180plusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_h180plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingH180plusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable sits outside this labeled block, so after a break it still holds the ID of
    // the lookup that failed.
    missingId: {
      id = R.id.isbProgress;
      // Each result is assigned to a typed local. A view that has the right ID but a different
      // class therefore fails with a ClassCastException, not a null.
      IndicatorSeekBar isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      id = R.id.layoutEQ;
      LinearLayout layoutEQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutEQ == null) {
        break missingId;
      }

      id = R.id.layoutEffect;
      LinearLayout layoutEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect == null) {
        break missingId;
      }

      id = R.id.rcEQ;
      RecyclerView rcEQ = ViewBindings.findChildViewById(rootView, id);
      if (rcEQ == null) {
        break missingId;
      }

      id = R.id.rcEffect;
      RecyclerView rcEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcEffect == null) {
        break missingId;
      }

      id = R.id.sbPlayTime;
      SwitchButton sbPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayTimeMax;
      TextView tvPlayTimeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeMax == null) {
        break missingId;
      }

      id = R.id.tvPlayTimeStart;
      TextView tvPlayTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeStart == null) {
        break missingId;
      }

      return new ActivitySettingH180plusBinding((ConstraintLayout) rootView, isbProgress, layoutEQ,
          layoutEffect, rcEQ, rcEffect, sbPlayTime, tvPlayTimeMax, tvPlayTimeStart);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one name is reported. If
    // both rcEQ and sbPlayTime are absent, the message names only rcEQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
