/*
 * Holds typed references to the fragment_age layout: a LinearLayout root and four TextViews,
 * oneAgeTv through fourAgeTv. Both inflate overloads end in bind. bind looks up the four views by
 * id under the root and returns a holder only when every one is present. On the first absent id it
 * throws a NullPointerException naming that id, so the public fields are never null.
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

public final class FragmentAgeBinding implements ViewBinding {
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

  /**
   * Private, so instances exist only after bind has found all four text views.
   */
  private FragmentAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView fourAgeTv,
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
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; a given parent only shapes layout params, and the optional
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_age, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are looked up in the order fourAgeTv, oneAgeTv, threeAgeTv, twoAgeTv, not in numeric
    // order. Example: if oneAgeTv and twoAgeTv are both missing, the block breaks at oneAgeTv, and
    // only that id is reported.
    missingId: {
      id = R.id.fourAgeTv;
      TextView fourAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (fourAgeTv == null) {
        break missingId;
      }

      id = R.id.oneAgeTv;
      TextView oneAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneAgeTv == null) {
        break missingId;
      }

      id = R.id.threeAgeTv;
      TextView threeAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeAgeTv == null) {
        break missingId;
      }

      id = R.id.twoAgeTv;
      TextView twoAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (twoAgeTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentAgeBinding((LinearLayout) rootView, fourAgeTv, oneAgeTv, threeAgeTv,
          twoAgeTv);
    }
    // id still holds the failed lookup, and this turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
