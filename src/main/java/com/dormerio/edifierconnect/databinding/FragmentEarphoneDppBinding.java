/*
 * Gives typed access to the fragment_earphone_dpp layout: playback controls, two text fields, a
 * TabLayout and a MyViewPager under a LinearLayout root. The inflate overloads create the view
 * tree and pass it to bind. bind first takes the root itself as contentView, then looks up seven
 * child ids in order, and builds the binding only if all are found. The first missing id ends the
 * lookups and is named in a NullPointerException.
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

public final class FragmentEarphoneDppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here rather than looking up a child.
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

  /**
   * A MyViewPager from the app's own view package; bind only requires that the view with this id
   * can be assigned to that type.
   */
  @NonNull
  public final MyViewPager viewPager;

  private FragmentEarphoneDppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout controlLL,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlayList, @NonNull TextView singerNameTv,
      @NonNull TextView songNameTv, @NonNull TabLayout tabLayout, @NonNull MyViewPager viewPager) {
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
  public static FragmentEarphoneDppBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarphoneDppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual attach below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_earphone_dpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarphoneDppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException even if every child id is present.
      LinearLayout contentView = (LinearLayout) rootView;

      // Children are checked in the order controlLL, iv_pause, iv_playList, singer_name_tv,
      // song_name_tv, tabLayout, viewPager; if iv_pause and viewPager are both absent, only
      // iv_pause is reported.
      id = R.id.controlLL;
      LinearLayout controlLL = ViewBindings.findChildViewById(rootView, id);
      if (controlLL == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_playList;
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentView, so both fields refer
      // to the same LinearLayout.
      return new FragmentEarphoneDppBinding((LinearLayout) rootView, contentView, controlLL,
          ivPause, ivPlayList, singerNameTv, songNameTv, tabLayout, viewPager);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
