/*
 * Binds the activity_community_guide layout, a RelativeLayout root that holds one ViewPager.
 * Unlike the LinearLayout-rooted bindings, getRoot and the cast in bind use RelativeLayout.
 * inflate inflates the layout and optionally attaches it, then bind looks up guide_vp and throws,
 * naming it, if it is absent.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.R;

public final class ActivityCommunityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a bare ViewPager; bind gives it no adapter, so pages appear only once a caller sets
   * one.
   */
  @NonNull
  public final ViewPager guideVp;

  private ActivityCommunityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager guideVp) {
    this.rootView = rootView;
    this.guideVp = guideVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_vp;
      ViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ActivityCommunityGuideBinding((RelativeLayout) rootView, guideVp);
    }
    // Reached only through the break, with id still set to guide_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
