/*
 * Wraps the activity_sound_effect_self_setting layout, whose root is a LinearLayout. Two plain
 * views, two RelativeLayouts and two RecyclerViews are exposed as final fields. inflate builds the
 * tree and passes its root to bind, which finds the six children by id and either constructs the
 * binding or throws naming the first one missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivitySoundEffectSelfSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * curtainL and curtainR are typed as plain View, so bind accepts any view class for those ids.
   */
  @NonNull
  public final View curtainL;

  @NonNull
  public final View curtainR;

  @NonNull
  public final RelativeLayout editEqRrlyt;

  @NonNull
  public final RelativeLayout gainSbRlyt;

  /**
   * No adapter or layout manager is set here, so the caller must supply them before this
   * RecyclerView can show items.
   */
  @NonNull
  public final RecyclerView gainSbRv;

  @NonNull
  public final RecyclerView myEqList;

  private ActivitySoundEffectSelfSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View curtainL, @NonNull View curtainR, @NonNull RelativeLayout editEqRrlyt,
      @NonNull RelativeLayout gainSbRlyt, @NonNull RecyclerView gainSbRv,
      @NonNull RecyclerView myEqList) {
    this.rootView = rootView;
    this.curtainL = curtainL;
    this.curtainR = curtainR;
    this.editEqRrlyt = editEqRrlyt;
    this.gainSbRlyt = gainSbRlyt;
    this.gainSbRv = gainSbRv;
    this.myEqList = myEqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundEffectSelfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundEffectSelfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays the LinearLayout root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sound_effect_self_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundEffectSelfSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Unlike the song-play bindings, no field here is taken from the root itself; every child
    // comes from an id lookup.
    missingId: {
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

      id = R.id.edit_eq_rrlyt;
      RelativeLayout editEqRrlyt = ViewBindings.findChildViewById(rootView, id);
      if (editEqRrlyt == null) {
        break missingId;
      }

      id = R.id.gain_sb_rlyt;
      RelativeLayout gainSbRlyt = ViewBindings.findChildViewById(rootView, id);
      if (gainSbRlyt == null) {
        break missingId;
      }

      id = R.id.gain_sb_rv;
      RecyclerView gainSbRv = ViewBindings.findChildViewById(rootView, id);
      if (gainSbRv == null) {
        break missingId;
      }

      id = R.id.myEqList;
      RecyclerView myEqList = ViewBindings.findChildViewById(rootView, id);
      if (myEqList == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view message.
      return new ActivitySoundEffectSelfSettingBinding((LinearLayout) rootView, curtainL, curtainR,
          editEqRrlyt, gainSbRlyt, gainSbRv, myEqList);
    }
    // Example: if gain_sb_rv is absent, id holds R.id.gain_sb_rv, and the thrown message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
