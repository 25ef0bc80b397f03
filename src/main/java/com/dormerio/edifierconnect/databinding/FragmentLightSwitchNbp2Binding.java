/*
 * Holds references to seven views of the fragment_light_switch_nbp2 layout: two images, a
 * RecyclerView, a TextView and three Guideline helpers of its ConstraintLayout root. Inflating
 * goes through bind, which requires every one of those ids, the Guidelines included. Removing a
 * guideline from the layout therefore makes bind throw, just as a missing visible view would.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentLightSwitchNbp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final TextView colorTv;

  /**
   * Guidelines are exposed like any other view, so callers can adjust them at runtime, for example
   * through their layout params. They draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView imgHiRes;

  private FragmentLightSwitchNbp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boxIv, @NonNull RecyclerView colorRv, @NonNull TextView colorTv,
      @NonNull Guideline guideline13, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull ImageView imgHiRes) {
    this.rootView = rootView;
    this.boxIv = boxIv;
    this.colorRv = colorRv;
    this.colorTv = colorTv;
    this.guideline13 = guideline13;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.imgHiRes = imgHiRes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightSwitchNbp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightSwitchNbp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens separately, only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_light_switch_nbp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightSwitchNbp2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      // The three guideline ids are checked after color_tv and before img_hi_res. A layout missing
      // both guideline18 and img_hi_res therefore reports guideline18.
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.img_hi_res;
      ImageView imgHiRes = ViewBindings.findChildViewById(rootView, id);
      if (imgHiRes == null) {
        break missingId;
      }

      // All seven views were found, so the cast of the root to ConstraintLayout is the last step
      // that can fail.
      return new FragmentLightSwitchNbp2Binding((ConstraintLayout) rootView, boxIv, colorRv,
          colorTv, guideline13, guideline18, guideline19, imgHiRes);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name, for example one ending in id/img_hi_res when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
