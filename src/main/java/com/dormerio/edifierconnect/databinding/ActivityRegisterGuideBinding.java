/*
 * Binds the activity_register_guide layout, whose LinearLayout root is exposed both by getRoot and
 * as contentView, together with a TabLayout and the app's MyViewPager found by id. inflate ends in
 * bind, which checks the two ids in order and throws, naming the first one it cannot find.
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

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRegisterGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so contentView and getRoot always return one view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityRegisterGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TabLayout tabLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts;
    // attaching to a parent, which must then be non-null, is done by addView below.
    View root = inflater.inflate(R.layout.activity_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast rather than looked up, so it can never be the missing view; a
      // root that is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      // If tab_layout is absent, id is R.id.tab_layout at the break and view_pager is never
      // searched for.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRegisterGuideBinding((LinearLayout) rootView, contentView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
