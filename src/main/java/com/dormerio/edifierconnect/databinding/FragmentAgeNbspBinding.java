/*
 * Gives typed access to the LinearLayout root and four TextViews of R.layout.fragment_age_nbsp.
 * Both inflate overloads end in bind, which finds each TextView under the root by ID. It then
 * either builds the holder through the private constructor or throws for the first ID it cannot
 * find.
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

public final class FragmentAgeNbspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other TextView fields, this is never null in a built instance, because bind throws
   * before construction when the view is absent.
   */
  @NonNull
  public final TextView fourAgeTv;

  @NonNull
  public final TextView oneAgeTv;

  @NonNull
  public final TextView threeAgeTv;

  @NonNull
  public final TextView twoAgeTv;

  private FragmentAgeNbspBinding(@NonNull LinearLayout rootView, @NonNull TextView fourAgeTv,
      @NonNull TextView oneAgeTv, @NonNull TextView threeAgeTv, @NonNull TextView twoAgeTv) {
    this.rootView = rootView;
    this.fourAgeTv = fourAgeTv;
    this.oneAgeTv = oneAgeTv;
    this.threeAgeTv = threeAgeTv;
    this.twoAgeTv = twoAgeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeNbspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeNbspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent,
    // while still returning the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_age_nbsp, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException;
    // inflate(inflater) avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeNbspBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after this block, with id already set to the ID
    // being sought. If one_age_tv and two_age_tv were both absent, the message names one_age_tv,
    // since it is checked first.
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

      id = R.id.two_age_tv;
      TextView twoAgeTv = ViewBindings.findChildViewById(rootView, R.id.two_age_tv);
      if (twoAgeTv == null) {
        break missingId;
      }

      return new FragmentAgeNbspBinding((LinearLayout) rootView, fourAgeTv, oneAgeTv, threeAgeTv,
          twoAgeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
