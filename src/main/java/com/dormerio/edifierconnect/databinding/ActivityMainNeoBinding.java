/*
 * Binds a layout whose LinearLayout root also serves as mainLlyt, with a TabLayout and a
 * NoScrollViewPager beneath it. inflate builds R.layout.activity_main_neo and passes the root to
 * bind. bind casts the root, looks up the two children by ID, and throws a NullPointerException
 * naming the first one missing.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.NoScrollViewPager;
import com.dormerio.edifierconnect.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainNeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout mainLlyt;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainNeoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLlyt,
      @NonNull TabLayout tabLayoutMain, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.mainLlyt = mainLlyt;
    this.tabLayoutMain = tabLayoutMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_neo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNeoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This cast runs before id is first assigned and is never followed by a break. A root of the
      // wrong type therefore fails with a ClassCastException, not with the missing-view message.
      LinearLayout mainLlyt = (LinearLayout) rootView;

      id = R.id.tabLayout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      // If tabLayout_main is found but viewPager is not, id equals R.id.viewPager at the break.
      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLlyt, so getRoot and mainLlyt
      // return the same object.
      return new ActivityMainNeoBinding((LinearLayout) rootView, mainLlyt, tabLayoutMain,
          viewPager);
    }
    // Reached only through a break, so id already holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
