/*
 * Binds the activity_ldac_lhdc_common layout, a LinearLayout root with six required children: two
 * tip text views, two RecyclerViews and two title text views. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order, storing the current id before each lookup. The
 * constructor is private, so every instance comes out of bind with all six fields non-null.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityLdacLhdcCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ldacTipTv;

  @NonNull
  public final TextView lhdcTipTv;

  @NonNull
  public final RecyclerView rcView;

  /**
   * A second list that lives in the same root as rcView; the two are told apart only by their ids.
   */
  @NonNull
  public final RecyclerView rcView2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Arguments follow the order of the lookups in bind, and that call passes them in the same
   * order.
   */
  private ActivityLdacLhdcCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ldacTipTv, @NonNull TextView lhdcTipTv, @NonNull RecyclerView rcView,
      @NonNull RecyclerView rcView2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ldacTipTv = ldacTipTv;
    this.lhdcTipTv = lhdcTipTv;
    this.rcView = rcView;
    this.rcView2 = rcView2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdacLhdcCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdacLhdcCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and the optional addView happen before bind. If bind then throws, a root that was
    // already added stays attached to the parent.
    View root = inflater.inflate(R.layout.activity_ldac_lhdc_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdacLhdcCommonBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. For example, if lhdc_tip_tv and tv_title2 are
      // both absent, the break after the second lookup leaves id = R.id.lhdc_tip_tv, so only that
      // name appears in the message and the later four ids are never searched.
      id = R.id.ldac_tip_tv;
      TextView ldacTipTv = ViewBindings.findChildViewById(rootView, id);
      if (ldacTipTv == null) {
        break missingId;
      }

      id = R.id.lhdc_tip_tv;
      TextView lhdcTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lhdcTipTv == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rcView2;
      RecyclerView rcView2 = ViewBindings.findChildViewById(rootView, id);
      if (rcView2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ActivityLdacLhdcCommonBinding((LinearLayout) rootView, ldacTipTv, lhdcTipTv,
          rcView, rcView2, tvTitle1, tvTitle2);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
