/*
 * Binds the views of the fragment_earphone_s3000 layout to typed final fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind takes the root LinearLayout as
 * contentView and then requires seven child ids; the first one absent ends in a
 * NullPointerException naming its resource. This layout has no track-skip views, so a caller that
 * reads those views must use another binding.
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
import com.dormerio.edifierconnect.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEarphoneS3000Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, cast, rather than a looked-up child, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout controlLL;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentEarphoneS3000Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout controlLL, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlayList, @NonNull TextView singerNameTv, @NonNull TextView songNameTv,
      @NonNull TabLayout tabLayout, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.controlLL = controlLL;
    this.ivPause = ivPause;
    this.ivPlayList = ivPlayList;
    this.singerNameTv = singerNameTv;
    this.songNameTv = songNameTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarphoneS3000Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarphoneS3000Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent by hand; attachToParent true needs a
    // non-null parent for that addView call.
    View root = inflater.inflate(R.layout.fragment_earphone_s3000, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarphoneS3000Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root fails with ClassCastException before any id is
      // checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.control_l_l;
      // Only descendants of rootView are searched, not rootView itself; a found view of another
      // class throws ClassCastException at this assignment.
      LinearLayout controlLL = ViewBindings.findChildViewById(rootView, id);
      if (controlLL == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play_list;
      ImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.singer_name_tv;
      TextView singerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singerNameTv == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded.
      return new FragmentEarphoneS3000Binding((LinearLayout) rootView, contentView, controlLL,
          ivPause, ivPlayList, singerNameTv, songNameTv, tabLayout, viewPager);
    }
    // The lookup that failed left its id here. For example, if tab_layout is absent, the message
    // ends with the resource name for id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
