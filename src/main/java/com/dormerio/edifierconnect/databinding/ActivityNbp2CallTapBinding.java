/*
 * Gives an activity final, typed references to the views of the activity_nbp2_call_tap layout: an
 * ImageView, a RecyclerView and two TextViews under a LinearLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds each child by id and builds the object
 * through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class ActivityNbp2CallTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rcFunction;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Called only from bind, after all four lookups returned non-null.
   */
  private ActivityNbp2CallTapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull RecyclerView rcFunction, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rcFunction = rcFunction;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNbp2CallTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNbp2CallTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. A parent only
    // lends layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_nbp2_call_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNbp2CallTapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rcFunction;
      RecyclerView rcFunction = ViewBindings.findChildViewById(rootView, id);
      if (rcFunction == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a LinearLayout but
      // has every child present fails with ClassCastException.
      return new ActivityNbp2CallTapBinding((LinearLayout) rootView, ivCover, rcFunction, tvLeft,
          tvRight);
    }
    // id still holds the failed lookup; if only tvRight is absent, three lookups succeed and the
    // message names the tvRight entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
