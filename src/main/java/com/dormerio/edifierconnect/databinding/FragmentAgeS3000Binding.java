/*
 * Binds R.layout.fragment_age_s3000, whose LinearLayout root holds four TextViews, into a holder
 * of final fields. Inflation goes through bind, which looks the TextViews up one by one. It either
 * returns the holder or throws for the first one missing, so a built instance has no null fields.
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

public final class FragmentAgeS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fourAgeTv;

  @NonNull
  public final TextView oneAgeTv;

  @NonNull
  public final TextView threeAgeTv;

  @NonNull
  public final TextView twoAgeTv;

  private FragmentAgeS3000Binding(@NonNull LinearLayout rootView, @NonNull TextView fourAgeTv,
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
  public static FragmentAgeS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned View is the layout's own root; the
    // optional attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_age_s3000, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeS3000Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: with three_age_tv missing, four_age_tv and one_age_tv are
    // found, id becomes three_age_tv, control breaks out here, and two_age_tv is never searched.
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

      return new FragmentAgeS3000Binding((LinearLayout) rootView, fourAgeTv, oneAgeTv, threeAgeTv,
          twoAgeTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
