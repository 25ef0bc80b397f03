/*
 * Collects the views of myeq_fragment_layout under one object: a LinearLayout root, three
 * ImageViews, two EqAnimView instances, a RelativeLayout and a RecyclerView. inflate creates the
 * tree and hands it to bind, which finds the seven descendants by id in order and constructs the
 * binding only when all of them exist. A missing id ends bind with a NullPointerException carrying
 * that id's resource name.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.EqAnimView;

public final class MyeqFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView effectBgIv;

  /**
   * eqAnimView and eqAnimView2 are separate views with their own ids, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final EqAnimView eqAnimView;

  @NonNull
  public final EqAnimView eqAnimView2;

  @NonNull
  public final RelativeLayout eqExplainLlyt;

  @NonNull
  public final RecyclerView eqList;

  @NonNull
  public final ImageView equalizerIcon;

  @NonNull
  public final ImageView questionMarkEqIv;

  private MyeqFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView effectBgIv,
      @NonNull EqAnimView eqAnimView, @NonNull EqAnimView eqAnimView2,
      @NonNull RelativeLayout eqExplainLlyt, @NonNull RecyclerView eqList,
      @NonNull ImageView equalizerIcon, @NonNull ImageView questionMarkEqIv) {
    this.rootView = rootView;
    this.effectBgIv = effectBgIv;
    this.eqAnimView = eqAnimView;
    this.eqAnimView2 = eqAnimView2;
    this.eqExplainLlyt = eqExplainLlyt;
    this.eqList = eqList;
    this.equalizerIcon = equalizerIcon;
    this.questionMarkEqIv = questionMarkEqIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyeqFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyeqFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.myeq_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyeqFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null result breaks out of the block. Later ids are then never searched, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.effect_bg_iv;
      ImageView effectBgIv = ViewBindings.findChildViewById(rootView, id);
      if (effectBgIv == null) {
        break missingId;
      }

      id = R.id.eqAnimView;
      // The found view is cast to EqAnimView by type inference, so the layout must declare that
      // custom class at this id or a ClassCastException results.
      EqAnimView eqAnimView = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimView == null) {
        break missingId;
      }

      id = R.id.eqAnimView2;
      EqAnimView eqAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (eqAnimView2 == null) {
        break missingId;
      }

      id = R.id.eq_explain_llyt;
      RelativeLayout eqExplainLlyt = ViewBindings.findChildViewById(rootView, id);
      if (eqExplainLlyt == null) {
        break missingId;
      }

      id = R.id.eqList;
      RecyclerView eqList = ViewBindings.findChildViewById(rootView, id);
      if (eqList == null) {
        break missingId;
      }

      id = R.id.equalizer_icon;
      ImageView equalizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (equalizerIcon == null) {
        break missingId;
      }

      id = R.id.question_mark_eq_iv;
      ImageView questionMarkEqIv = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkEqIv == null) {
        break missingId;
      }

      return new MyeqFragmentLayoutBinding((LinearLayout) rootView, effectBgIv, eqAnimView,
          eqAnimView2, eqExplainLlyt, eqList, equalizerIcon, questionMarkEqIv);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
