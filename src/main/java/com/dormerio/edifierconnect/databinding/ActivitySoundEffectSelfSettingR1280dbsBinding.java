/*
 * Binds the views of the activity_sound_effect_self_setting_r1280dbs layout to typed final fields.
 * inflate builds the view tree and hands its root to bind, which looks up six required children by
 * id and passes them to the private constructor, with the root cast to LinearLayout. Callers get
 * either a complete object or an exception, never a partly filled one. The instance holds nothing
 * but these view references.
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

public final class ActivitySoundEffectSelfSettingR1280dbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View curtainL;

  @NonNull
  public final View curtainR;

  @NonNull
  public final RelativeLayout editEqRrlyt;

  @NonNull
  public final RelativeLayout gainSbRlyt;

  @NonNull
  public final RecyclerView gainSbRv;

  @NonNull
  public final RecyclerView myEqList;

  private ActivitySoundEffectSelfSettingR1280dbsBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySoundEffectSelfSettingR1280dbsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied and nothing is attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundEffectSelfSettingR1280dbsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is left to the addView below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sound_effect_self_setting_r1280dbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundEffectSelfSettingR1280dbsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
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

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivitySoundEffectSelfSettingR1280dbsBinding((LinearLayout) rootView, curtainL,
          curtainR, editEqRrlyt, gainSbRlyt, gainSbRv, myEqList);
    }
    // id still holds the first id that failed. For example, a missing curtainR leaves
    // R.id.curtainR here, and the message ends with its name in package:id/curtainR form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
