/*
 * Binds the actitiy_find_headphones layout, whose root is a ConstraintLayout, to thirteen typed
 * view fields. Either inflate overload builds the tree and forwards its root to bind. bind
 * resolves each view by id in turn and then calls the private constructor, which copies the
 * references into final fields. Because construction happens only after every lookup has returned
 * a view, a caller holding an instance can use any field without a null check. A layout lacking
 * one of the ids never yields an instance; bind throws instead, and the message carries the
 * resource name of the first id that failed.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.findHeadphones.WaveView;

public final class ActitiyFindHeadphonesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming root to that class; getRoot is the
   * only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvFindHint;

  @NonNull
  public final WaveView waveView;

  /**
   * Only bind calls this, and only once all thirteen lookups have succeeded, so no argument here
   * is ever null.
   */
  private ActitiyFindHeadphonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPlay, @NonNull ImageView ivCheckLeft, @NonNull ImageView ivCheckRight,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivUnTws,
      @NonNull LinearLayout linear, @NonNull LinearLayout llTws, @NonNull TextView redHintTv,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvFindHint, @NonNull WaveView waveView) {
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
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.tvFindHint = tvFindHint;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitiyFindHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root's layout_ parameters then
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitiyFindHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can produce layout parameters for the root. The
    // attach step is kept separate and runs only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.actitiy_find_headphones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitiyFindHeadphonesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The sequence is fixed: bt_play is checked first and waveView last. For example, a layout
      // without relativeLayout2 leaves id equal to R.id.relativeLayout2 after the break, and
      // tv_find_hint and waveView are never looked up.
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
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

      // Only reachable if all thirteen checks passed. The root must really be a ConstraintLayout,
      // or this cast fails with a ClassCastException.
      return new ActitiyFindHeadphonesBinding((ConstraintLayout) rootView, btPlay, ivCheckLeft,
          ivCheckRight, ivLeft, ivRight, ivUnTws, linear, llTws, redHintTv, relativeLayout,
          relativeLayout2, tvFindHint, waveView);
    }
    // id still holds the value set just before the failed lookup, so the resource name reported is
    // that of the missing view, not of the last view in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
