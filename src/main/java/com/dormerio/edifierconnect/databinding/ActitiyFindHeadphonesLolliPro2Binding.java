/*
 * Binds the actitiy_find_headphones_lolli_pro2 layout, whose root is a LinearLayout, to eleven
 * typed view fields. Creation goes through inflate, which builds the tree and may add it to a
 * parent, and then bind. bind looks up the views by id, one after another, and builds the instance
 * only if none is missing. Every public field of an instance therefore refers to a view that was
 * found; otherwise no instance is returned and bind throws, naming the first missing id.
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

public final class ActitiyFindHeadphonesLolliPro2Binding implements ViewBinding {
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
   * Called solely by bind after its eleven checks all pass, which is why every parameter can be
   * taken as non-null.
   */
  private ActitiyFindHeadphonesLolliPro2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btPlay, @NonNull ImageView ivCheckLeft, @NonNull ImageView ivCheckRight,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivUnTws,
      @NonNull LinearLayout linear, @NonNull LinearLayout llTws, @NonNull TextView redHintTv,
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
    this.tvFindHint = tvFindHint;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitiyFindHeadphonesLolliPro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so layout_ attributes on the root are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitiyFindHeadphonesLolliPro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters for the root;
    // attach stays false. When attachToParent is true, the root is added below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.actitiy_find_headphones_lolli_pro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitiyFindHeadphonesLolliPro2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks stop at the first null. For instance, a missing red_hint_tv leaves id as
      // R.id.red_hint_tv, and tv_find_hint and waveView are never searched for.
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

      // Only reached if all eleven lookups found their views. The root is cast to LinearLayout, so
      // a layout with another root type fails here with a ClassCastException.
      return new ActitiyFindHeadphonesLolliPro2Binding((LinearLayout) rootView, btPlay,
          ivCheckLeft, ivCheckRight, ivLeft, ivRight, ivUnTws, linear, llTws, redHintTv,
          tvFindHint, waveView);
    }
    // The id recorded before the failed lookup is resolved to its package:type/name string, so the
    // error message points to the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
