/*
 * Binds the FM screen's layout to typed fields. inflate builds the tree from R.layout.layout_fm
 * and passes its root to bind. bind looks up nine child views by id and hands them, with the root
 * cast to LinearLayout, to the private constructor. Every field is final and set only there, so a
 * binding exists only when all nine views were found; otherwise bind throws rather than return a
 * partial object.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.ScaleView;

public final class LayoutFmBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type; it is the view given to bind, never
   * the parent it may be attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivfmCollectStatus;

  @NonNull
  public final RelativeLayout rlFmCollect;

  @NonNull
  public final RelativeLayout rlFmCollectList;

  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final TextView tvFmFreq;

  @NonNull
  public final TextView tvOne;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutFmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSubtract, @NonNull ImageView ivTwo, @NonNull ImageView ivfmCollectStatus,
      @NonNull RelativeLayout rlFmCollect, @NonNull RelativeLayout rlFmCollectList,
      @NonNull ScaleView scaleView, @NonNull TextView tvFmFreq, @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
    this.ivTwo = ivTwo;
    this.ivfmCollectStatus = ivfmCollectStatus;
    this.rlFmCollect = rlFmCollect;
    this.rlFmCollectList = rlFmCollectList;
    this.scaleView = scaleView;
    this.tvFmFreq = tvFmFreq;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done by hand below, because LayoutInflater.inflate with attachToRoot set returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_fm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup. So if ivAdd and ivSubtract are found but ivTwo is not,
    // id still holds R.id.ivTwo at the break, and the later views are never checked.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSubtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ivfmCollectStatus;
      ImageView ivfmCollectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivfmCollectStatus == null) {
        break missingId;
      }

      id = R.id.rlFmCollect;
      RelativeLayout rlFmCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlFmCollect == null) {
        break missingId;
      }

      id = R.id.rlFmCollectList;
      RelativeLayout rlFmCollectList = ViewBindings.findChildViewById(rootView, id);
      if (rlFmCollectList == null) {
        break missingId;
      }

      id = R.id.scaleView;
      ScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.tvFmFreq;
      TextView tvFmFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFmFreq == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all nine lookups succeeded.
      return new LayoutFmBinding((LinearLayout) rootView, ivAdd, ivSubtract, ivTwo,
          ivfmCollectStatus, rlFmCollect, rlFmCollectList, scaleView, tvFmFreq, tvOne);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.dormerio.edifierconnect:id/tvOne".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
