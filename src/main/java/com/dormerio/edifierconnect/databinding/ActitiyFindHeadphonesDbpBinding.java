/*
 * Binds the actitiy_find_headphones_dbp layout to eleven typed view fields, with a LinearLayout as
 * the root. inflate builds the tree from that layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each view by id, in a fixed order, before constructing the
 * binding. The result either holds every view, all non-null, or is never created, because the
 * first absent id makes bind throw with that id's resource name.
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

public final class ActitiyFindHeadphonesDbpBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and invokes it once all eleven views are in hand, so the
   * fields never hold null.
   */
  private ActitiyFindHeadphonesDbpBinding(@NonNull LinearLayout rootView, @NonNull Button btPlay,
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
  public static ActitiyFindHeadphonesDbpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitiyFindHeadphonesDbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout parameters from
    // it without adding the view. The explicit addView below then performs the attach only on
    // request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.actitiy_find_headphones_dbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitiyFindHeadphonesDbpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so at a break it names the view just searched
      // for. If iv_un_tws were absent, id would be R.id.iv_un_tws, and linear, ll_tws and the
      // views after them would go unchecked.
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

      // Runs only after every lookup has produced a view. It also requires the layout's outermost
      // view to be a LinearLayout; any other type fails the cast with a ClassCastException.
      return new ActitiyFindHeadphonesDbpBinding((LinearLayout) rootView, btPlay, ivCheckLeft,
          ivCheckRight, ivLeft, ivRight, ivUnTws, linear, llTws, redHintTv, tvFindHint, waveView);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the
    // exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
