/*
 * Gives typed access to the views of the fragment_sex_dpp layout: two ImageViews and two TextViews
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves each child by id.
 * The first absent one aborts with a NullPointerException carrying its resource name, and only a
 * complete set reaches the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * What getRoot() returns; bind's cast to LinearLayout throws ClassCastException if the layout root
 * is another type.
 */
public final class FragmentSexDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView manSelectIv;

  @NonNull
  public final TextView manSelectTv;

  @NonNull
  public final ImageView womanSelectIv;

  @NonNull
  public final TextView womanSelectTv;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private FragmentSexDppBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
      @NonNull TextView manSelectTv, @NonNull ImageView womanSelectIv,
      @NonNull TextView womanSelectTv) {
    this.rootView = rootView;
    this.manSelectIv = manSelectIv;
    this.manSelectTv = manSelectTv;
    this.womanSelectIv = womanSelectIv;
    this.womanSelectTv = womanSelectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexDppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but never attaches the root. addView below does
   * that when attachToParent is true, and then it needs a non-null parent.
   */
  @NonNull
  public static FragmentSexDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sex_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexDppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks follow the order below, so missing womanSelectIv and womanSelectTv together report
    // womanSelectIv.
    missingId: {
      id = R.id.manSelectIv;
      ImageView manSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (manSelectIv == null) {
        break missingId;
      }

      id = R.id.manSelectTv;
      TextView manSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (manSelectTv == null) {
        break missingId;
      }

      id = R.id.womanSelectIv;
      ImageView womanSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (womanSelectIv == null) {
        break missingId;
      }

      id = R.id.womanSelectTv;
      TextView womanSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (womanSelectTv == null) {
        break missingId;
      }

      return new FragmentSexDppBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
          womanSelectIv, womanSelectTv);
    }
    // id still names the lookup that failed, and it is resolved here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
