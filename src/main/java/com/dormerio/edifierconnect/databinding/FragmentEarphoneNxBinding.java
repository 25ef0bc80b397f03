/*
 * Binds the views of the fragment_earphone_nx layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind uses the root LinearLayout as contentView, looks up nine more views by id, and builds the
 * binding only when all of them are found. If an id is missing, bind throws a NullPointerException
 * that names the resource, so a layout edit that drops one of these ids fails at inflation rather
 * than at first use.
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

public final class FragmentEarphoneNxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of looking it
   * up by id.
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
  public final ImageView lastTrackIv;

  @NonNull
  public final ImageView nextTrackIv;

  @NonNull
  public final TextView singerNameTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null once the instance exists.
   */
  private FragmentEarphoneNxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout controlLL, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlayList, @NonNull ImageView lastTrackIv, @NonNull ImageView nextTrackIv,
      @NonNull TextView singerNameTv, @NonNull TextView songNameTv, @NonNull TabLayout tabLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.controlLL = controlLL;
    this.ivPause = ivPause;
    this.ivPlayList = ivPlayList;
    this.lastTrackIv = lastTrackIv;
    this.nextTrackIv = nextTrackIv;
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
  public static FragmentEarphoneNxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarphoneNxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false and adds the root by hand afterwards. A non-null parent
    // still supplies layout params for the root. Passing attachToParent true requires a non-null
    // parent, because parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_earphone_nx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarphoneNxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.control_l_l;
      // findChildViewById searches the views below rootView but never rootView itself. The result
      // type is inferred from this local, so a view with this id but a different class throws
      // ClassCastException here.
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

      id = R.id.last_track_iv;
      ImageView lastTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (lastTrackIv == null) {
        break missingId;
      }

      id = R.id.next_track_iv;
      ImageView nextTrackIv = ViewBindings.findChildViewById(rootView, id);
      if (nextTrackIv == null) {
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

      // Reached only when all nine lookups returned a view.
      return new FragmentEarphoneNxBinding((LinearLayout) rootView, contentView, controlLL, ivPause,
          ivPlayList, lastTrackIv, nextTrackIv, singerNameTv, songNameTv, tabLayout, viewPager);
    }
    // id still holds the id that failed. For example, if iv_pause and song_name_tv are both
    // absent, the chain stops at iv_pause and the message names only that id, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
