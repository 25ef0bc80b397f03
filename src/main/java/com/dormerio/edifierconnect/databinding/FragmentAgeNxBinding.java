/*
 * Wraps R.layout.fragment_age_nx, a LinearLayout root holding four TextViews plus a title
 * TextView. Inflation always detaches first and attaches by hand only on request. Then bind
 * resolves all five children by ID in a fixed order and returns an immutable holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentAgeNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fourAgeTv;

  @NonNull
  public final TextView oneAgeTv;

  @NonNull
  public final TextView threeAgeTv;

  /**
   * Its ID is R.id.titleTv in camel case, unlike the snake-case IDs of the other views.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView twoAgeTv;

  private FragmentAgeNxBinding(@NonNull LinearLayout rootView, @NonNull TextView fourAgeTv,
      @NonNull TextView oneAgeTv, @NonNull TextView threeAgeTv, @NonNull TextView titleTv,
      @NonNull TextView twoAgeTv) {
    this.rootView = rootView;
    this.fourAgeTv = fourAgeTv;
    this.oneAgeTv = oneAgeTv;
    this.threeAgeTv = threeAgeTv;
    this.titleTv = titleTv;
    this.twoAgeTv = twoAgeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeNxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_age_nx, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeNxBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, on a break, it still holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.four_age_tv;
      TextView fourAgeTv = ViewBindings.findChildViewById(rootView, R.id.four_age_tv);
      if (fourAgeTv == null) {
        break missingId;
      }

      id = R.id.one_age_tv;
      TextView oneAgeTv = ViewBindings.findChildViewById(rootView, R.id.one_age_tv);
      if (oneAgeTv == null) {
        break missingId;
      }

      id = R.id.three_age_tv;
      TextView threeAgeTv = ViewBindings.findChildViewById(rootView, R.id.three_age_tv);
      if (threeAgeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.two_age_tv;
      TextView twoAgeTv = ViewBindings.findChildViewById(rootView, R.id.two_age_tv);
      if (twoAgeTv == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentAgeNxBinding((LinearLayout) rootView, fourAgeTv, oneAgeTv, threeAgeTv,
          titleTv, twoAgeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
