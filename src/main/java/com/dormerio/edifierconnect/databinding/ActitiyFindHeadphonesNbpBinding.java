/*
 * Wraps the actitiy_find_headphones_nbp layout in an object whose public final fields point at its
 * eleven required child views. Callers either inflate the layout here or hand an existing root to
 * bind. Both routes funnel into bind, which looks up each id in turn. bind either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.findHeadphones.WaveView;

public final class ActitiyFindHeadphonesNbpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPlay;

  @NonNull
  public final ImageView ivCheckLeft;

  @NonNull
  public final ImageView ivCheckRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUnTws;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llTws;

  @NonNull
  public final TextView redHintTv;

  @NonNull
  public final TextView tvFindHint;

  @NonNull
  public final WaveView waveView;

  private ActitiyFindHeadphonesNbpBinding(@NonNull LinearLayout rootView, @NonNull Button btPlay,
      @NonNull ImageView ivCheckLeft, @NonNull ImageView ivCheckRight, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivUnTws, @NonNull LinearLayout linear,
      @NonNull LinearLayout llTws, @NonNull TextView redHintTv, @NonNull TextView tvFindHint,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.ivCheckLeft = ivCheckLeft;
    this.ivCheckRight = ivCheckRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUnTws = ivUnTws;
    this.linear = linear;
    this.llTws = llTws;
    this.redHintTv = redHintTv;
    this.tvFindHint = tvFindHint;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitiyFindHeadphonesNbpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached. Placing getRoot() into a
    // container is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitiyFindHeadphonesNbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params from it.
    // The explicit addView below does the attaching. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.actitiy_find_headphones_nbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitiyFindHeadphonesNbpBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A break therefore leaves the id of the missing view
    // for the message below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, with iv_left and tv_find_hint both missing, the exception names iv_left.
      id = R.id.bt_play;
      Button btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.iv_check_left;
      ImageView ivCheckLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLeft == null) {
        break missingId;
      }

      id = R.id.iv_check_right;
      ImageView ivCheckRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_un_tws;
      ImageView ivUnTws = ViewBindings.findChildViewById(rootView, id);
      if (ivUnTws == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_tws;
      LinearLayout llTws = ViewBindings.findChildViewById(rootView, id);
      if (llTws == null) {
        break missingId;
      }

      id = R.id.red_hint_tv;
      TextView redHintTv = ViewBindings.findChildViewById(rootView, id);
      if (redHintTv == null) {
        break missingId;
      }

      id = R.id.tv_find_hint;
      TextView tvFindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFindHint == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Only reached once every child was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActitiyFindHeadphonesNbpBinding((LinearLayout) rootView, btPlay, ivCheckLeft,
          ivCheckRight, ivLeft, ivRight, ivUnTws, linear, llTws, redHintTv, tvFindHint, waveView);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
