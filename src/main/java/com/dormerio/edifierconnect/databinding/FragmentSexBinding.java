/*
 * Gives typed access to the views of the fragment_sex layout: two ImageView and TextView pairs
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which finds each
 * child by id. bind throws a NullPointerException naming the first one absent, and otherwise hands
 * all four to the private constructor.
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

public final class FragmentSexBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to LinearLayout, so the layout's root must be of
   * that type.
   */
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

  private FragmentSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView manSelectIv,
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
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation. The explicit addView attaches the root when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run manSelectIv, manSelectTv, womanSelectIv, womanSelectTv, so with both TextViews
    // missing the message names manSelectTv. Any break skips the return and reaches the throw.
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

      return new FragmentSexBinding((LinearLayout) rootView, manSelectIv, manSelectTv,
          womanSelectIv, womanSelectTv);
    }
    // id holds the failed id at this point and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
