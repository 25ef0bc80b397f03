/*
 * Gives typed access to the views of the fragment_section_sleep_music layout, whose
 * ConstraintLayout root holds two ImageViews and a RecyclerView. Both inflate overloads end in
 * bind, which finds each child by id. On the first one absent, bind throws a NullPointerException
 * carrying its resource name; otherwise it passes all of them to the private constructor.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class FragmentSectionSleepMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken by cast instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShowMode;

  @NonNull
  public final RecyclerView rcView;

  private FragmentSectionSleepMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView ivLike, @NonNull ImageView ivShowMode,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivLike = ivLike;
    this.ivShowMode = ivShowMode;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation. The root joins parent only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentSectionSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_sleep_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionSleepMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Casting first means a non-ConstraintLayout root fails with ClassCastException before any
    // lookup. If ivShowMode and rcView were both missing, the error would name ivShowMode, since
    // it is checked first.
    missingId: {
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShowMode;
      ImageView ivShowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMode == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      return new FragmentSectionSleepMusicBinding((ConstraintLayout) rootView, cLayout, ivLike,
          ivShowMode, rcView);
    }
    // id still holds the id that failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
